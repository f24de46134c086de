package com.caldanor.edp.cef.entity.changeset;

/**
 * Kind of a change detail.
 */
public enum ChangeType {
	Added,
	Modify,
	Deleted
}
