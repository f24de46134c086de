package com.caldanor.edp.cef.spi.entity;

/**
 * A value used in data-permission checks: its key value.
 */
public interface IAuthFieldValue {
	String getValue();
}
