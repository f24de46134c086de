/*
 * Declares a UDT value that holds one string, the telephone number, read and written through one
 * accessor pair.
 */
package com.caldanor.edp.common.commonudt.telephonenumber.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

/**
 * The  Interface Of Entity ITelephoneNumber
 * 
 */
public interface ITelephoneNumber extends ISimpleUdtData<java.lang.String> {
	java.lang.String getTelephoneNumber();

	void setTelephoneNumber(java.lang.String value);
}
