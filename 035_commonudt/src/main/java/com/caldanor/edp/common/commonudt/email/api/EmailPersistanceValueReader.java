/*
 * Reads the email string from an email value object and returns it converted by the shared
 * VarcharTransProcesser, as the value to store.
 */
package com.caldanor.edp.common.commonudt.email.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.email.entity.IEmail;

/**
 *<p> Email字段odp字段类型转换类
 *
 */
public class EmailPersistanceValueReader implements INullableNestedPersistenceValueReader {

	@Override
	public Object getPersistenceValue(ICefData data, boolean fieldIsNull)  {
		// Data that is not an IEmail throws ClassCastException here, and null data fails on the
		// getEmail call.
		IEmail cdata = (IEmail) data;
		Object value = cdata.getEmail();
		return VarcharTransProcesser.getInstacne().transType(value);
	}

	@Override
	public Object getPersistenceValue(ICefData data)  {
		// The single-argument form calls the two-argument form with false.
		return getPersistenceValue(data, false);
	}
}
