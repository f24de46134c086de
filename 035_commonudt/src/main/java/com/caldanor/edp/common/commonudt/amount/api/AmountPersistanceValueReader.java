/*
 * Reads the Amount value from an IAmount and converts it with the decimal type processor, passing
 * the caller's isNull flag through to the conversion. The one-argument overload supplies false,
 * and data that is not an IAmount throws a ClassCastException at the cast.
 */
package com.caldanor.edp.common.commonudt.amount.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.DecimalTransProcesser;
import com.caldanor.edp.common.commonudt.amount.entity.IAmount;

public class AmountPersistanceValueReader implements INullableNestedPersistenceValueReader {

	@Override
	public Object getPersistenceValue(ICefData data, boolean isNull) {
		IAmount cdata = (IAmount)data;
		Object value = cdata.getAmount();
		return DecimalTransProcesser.getInstacne() .transType(value,isNull);
	}

	@Override
	public Object getPersistenceValue(ICefData data) {
		return getPersistenceValue(data, false);
	}
}
