/*
 * Turns a security level value into the column value stored for it: its SecurityLevel_ID, passed
 * through the varchar type processor.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.ISecurityLevel;

/**
 * The column value of a security level: its id.
 */
public class SecurityLevel_IDPersistanceValueReader implements INullableNestedPersistenceValueReader {
	@Override
	public Object getPersistenceValue(ICefData data, boolean isNull) {
		// The isNull flag does not affect the result. Data must be an ISecurityLevel or the cast
		// throws ClassCastException; null data throws NullPointerException.
		return VarcharTransProcesser.getInstacne().transType(((ISecurityLevel) data).getSecurityLevel_ID());
	}

	@Override
	public Object getPersistenceValue(ICefData data) {
		// Passes isNull as false, so both forms give the same value.
		return getPersistenceValue(data, false);
	}
}
