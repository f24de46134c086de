package com.caldanor.edp.cef.entity.entity;

/**
 * Data of a child node, which knows the ID of its parent row.
 */
public interface IChildEntityData extends IEntityData {
	String getParentID();

	void setParentID(String parentId);
}
