/*
 * Declares a user-defined data type with a parent path, a sequence number, a layer and a detail
 * flag, each held as a boxed value through a getter and setter pair.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity;

import com.caldanor.edp.udt.entity.IUdtData;

public interface IParentHierarchyInfo extends IUdtData {

	/**
	 * 父路径
	 */
	String getParentElement();
	void setParentElement(String value);
	/**
	 * 序号
	 */
	Integer getSequence();
	void setSequence(Integer value);
	/**
	 * 层级
	 */
	Integer getLayer();
	void setLayer(Integer value);
	/**
	 * 是否明细
	 */
	Boolean getIsDetail();
	void setIsDetail(Boolean value);

}
