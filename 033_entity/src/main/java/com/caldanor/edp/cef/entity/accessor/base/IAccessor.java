/*
 * Defines an accessor that wraps another ICefData and is itself ICefData. It exposes the wrapped
 * data, the topmost accessor and a read-only flag, accepts change details, and lets callers
 * register or unregister property-changing listeners; the wrapped data, root and read-only flag
 * are excluded from JSON.
 */
package com.caldanor.edp.cef.entity.accessor.base;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;

public interface IAccessor extends ICefData
{
	void acceptChange(IChangeDetail change);

	/** 
	 内部类型
	*/
	@JsonIgnore
	ICefData getInnerData();
	void setInnerData(ICefData value);
	/** 
	 添加属性更改监听器 
	 
	 @param listener
	*/
	void addPropertyChangingListener(OnPropertyChangingListener listener);

	/** 
	 移除属性更改监听器 
	 
	 @param listener
	*/
	void removePropertyChangingListener(OnPropertyChangingListener listener);

	/** 
	 顶层的Accessor
	*/
	@JsonIgnore
	IAccessor getRoot();

	/** 
	 是否只读
	*/
	@JsonIgnore
	boolean getIsReadonly();
}
