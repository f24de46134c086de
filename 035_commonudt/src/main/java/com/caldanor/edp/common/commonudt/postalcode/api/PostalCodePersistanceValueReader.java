/*
 * Turns the postal code of postal code data into its stored form by casting the data to
 * IPostalCode, reading the code string and passing it to the framework's varchar converter.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.postalcode.entity.IPostalCode;

public class PostalCodePersistanceValueReader implements INullableNestedPersistenceValueReader {
	@Override
	public Object getPersistenceValue(ICefData data, boolean isNull) {
		IPostalCode cdata = (IPostalCode)data;
		Object value = cdata.getPostalCode();
		// Only the value reaches the converter, so the isNull argument has no effect here.
		return VarcharTransProcesser.getInstacne().transType(value);
	}

	@Override
	public Object getPersistenceValue(ICefData data) {
		return getPersistenceValue(data,false);
	}
}
