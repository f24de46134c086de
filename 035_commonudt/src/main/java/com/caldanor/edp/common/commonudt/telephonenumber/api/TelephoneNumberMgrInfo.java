/*
 * Supplies fixed manager metadata for the TelephoneNumber UDT: display key, resource metadata id,
 * root node code and service unit.
 */
package com.caldanor.edp.common.commonudt.telephonenumber.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class TelephoneNumberMgrInfo extends AbstractMgrInfo {

	
	public TelephoneNumberMgrInfo() {
			}

	@Override
	public String getDisplayValueKey(){
		return "Caldanor.Gsp.Common.CommonUdt.TelephoneNumber.Name";
	}
	@Override
	public String getResourceMetaId(){
		// The same id is passed to TelephoneNumberModelResourceInfo's constructor.
		return "a23654b5-6bab-4669-bf5b-4f0a2f55e0c7";
	}
	/**
	 * 功能描述：UDT的根节点编号
	 */
	@Override
	public String getRootNodeCode() {
			return "TelephoneNumber";
	}

	@Override
	public String getCurrentSU() {
		return "pfcommon";
	}
}
