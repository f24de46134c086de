/*
 * Declares a user-defined data type with a path, a layer and a detail flag as boxed getter and
 * setter pairs, which the persistence value readers read.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity;

import com.caldanor.edp.udt.entity.IUdtData;

public interface IPathHierarchyInfo extends IUdtData {

	/**
	 * 路径
	 */
	String getPath();
	void setPath(String value);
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
