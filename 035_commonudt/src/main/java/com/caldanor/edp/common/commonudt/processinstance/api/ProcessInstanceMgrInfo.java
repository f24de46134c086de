/*
 * Supplies fixed manager metadata for the ProcessInstance UDT: display key, resource metadata id,
 * root node code and service unit.
 */
package com.caldanor.edp.common.commonudt.processinstance.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class ProcessInstanceMgrInfo extends AbstractMgrInfo {

	
	public ProcessInstanceMgrInfo() {
			}

	@Override
	public String getDisplayValueKey(){
		return "Caldanor.Gsp.Common.CommonUdt.ProcessInstance.Name";
	}
	@Override
	public String getResourceMetaId(){
		// The same id is passed to ProcessInstanceModelResourceInfo's constructor.
		return "15652ccc-25f4-41fe-a85a-7601dff6010e";
	}
	/**
	 * 功能描述：UDT的根节点编号
	 */
	@Override
	public String getRootNodeCode() {
			return "ProcessInstance";
	}

	@Override
	public String getCurrentSU() {
		return "pfcommon";
	}
}
