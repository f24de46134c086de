/*
 * Declares a UDT value that holds one string, the postal code, through one getter and setter.
 */
package com.caldanor.edp.common.commonudt.postalcode.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

/**
 * The  Interface Of Entity IPostalCode
 * 
 */
public interface IPostalCode extends ISimpleUdtData<java.lang.String> {
	java.lang.String getPostalCode();

	void setPostalCode(java.lang.String value);
}
