/*
 * A simple user-defined data type that holds one String bill code, which
 * BillCodePersistanceValueReader reads.
 */
package com.caldanor.edp.common.commonudt.billcode.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface IBillCode extends ISimpleUdtData<String> {
	String getBillCode();

	void setBillCode(String value);
}
