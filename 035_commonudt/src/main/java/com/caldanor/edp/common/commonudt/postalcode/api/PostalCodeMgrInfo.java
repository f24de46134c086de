/*
 * Supplies manager metadata for the postal code data type as fixed strings, the same four values
 * PostalCodeModelResourceInfo passes to its superclass constructor.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class PostalCodeMgrInfo extends AbstractMgrInfo {
	@Override
	public String getDisplayValueKey() {
		return "Caldanor.Gsp.Common.CommonUdt.PostalCode.Name";
	}

	@Override
	public String getResourceMetaId() {
		return "b9689e78-386b-42a3-9ce3-26504ec372a8";
	}
	@Override
	public String getRootNodeCode() {
		return "PostalCode";
	}
	@Override
	public String getCurrentSU() {
		return "pfcommon";
	}
}
