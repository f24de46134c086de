package com.caldanor.edp.cef.spi.entity;

/**
 * Whether an association is in force.
 */
public enum AssociationEnableState {
	Enabled,
	Disabled
}
