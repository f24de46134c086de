/*
 * Describes the single column of the security level UDT: initColumns registers one string
 * property, SecurityLevel_ID, with its resource key.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

/**
 * The security level UDT's one property: SecurityLevel_ID, the id of the level.
 */
public class SecurityLevelResourceInfo extends UdtResInfoImpl {
	/**
	 * Uses the same name and resource key that SecurityLevelModelResourceInfo passes.
	 */
	public SecurityLevelResourceInfo() {
		super("SecurityLevel", "Caldanor.Gsp.Sys.SecurityLevel.Name");
	}

	@Override
	protected void initColumns() {
		// Length 36, precision 0, FieldType.String and ObjectType.Normal; the remaining arguments
		// are passed as the DataTypePropertyInfo constructor takes them.
		addPropertyInfo(new DataTypePropertyInfo("SecurityLevel_ID", "Caldanor.Gsp.Sys.SecurityLevel.SecurityLevel_ID.Name", false, true, 36, 0,
				FieldType.String, ObjectType.Normal, null, null, false));
	}
}
