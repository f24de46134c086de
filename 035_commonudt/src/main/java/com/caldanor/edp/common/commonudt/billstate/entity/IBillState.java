/*
 * A simple user-defined data type that holds one BillStateEnum, which
 * BillStatePersistanceValueReader stores by ordinal.
 */
package com.caldanor.edp.common.commonudt.billstate.entity;

import com.caldanor.edp.cef.api.attr.EnumDVAttribute;
import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface IBillState extends ISimpleUdtData<BillStateEnum> {
	/**
	 * The default of 0 matches Billing, whose value and ordinal are both 0.
	 */
	@EnumDVAttribute(defaultValue = 0)
	BillStateEnum getBillState();

	void setBillState(BillStateEnum value);
}
