/*
 * Entity accessor that can get and set the parent accessor it belongs to.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

public interface IChildAccessor extends IEntityAccessor
{
	/** 
	 父节点
	*/
	IEntityAccessor getParent();
	void setParent(IEntityAccessor value);
}
