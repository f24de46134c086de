/*
 * Reads the LastChangedBy string from an AdministrativeInfo value and converts it with the Varchar
 * type processor for storage. Data that is not an IAdministrativeInfo fails the cast with a
 * ClassCastException, and the one-argument overload delegates with isNull set to false.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.administrativeinfo.entity.IAdministrativeInfo;

public class LastChangedByPersistanceValueReader implements INullableNestedPersistenceValueReader {

	@Override
	public Object getPersistenceValue(ICefData data, boolean isNull) {
		IAdministrativeInfo cdata = (IAdministrativeInfo)data;
		Object value = cdata.getLastChangedBy();
		return VarcharTransProcesser.getInstacne() .transType(value);
	}

	@Override
	public Object getPersistenceValue(ICefData data) {
		return getPersistenceValue(data, false);
	}
}
