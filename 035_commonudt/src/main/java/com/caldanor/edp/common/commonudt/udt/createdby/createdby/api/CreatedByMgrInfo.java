/*
 * Returns the CreatedBy type's four identity strings as constants on every call.
 * CreatedByModelResourceInfo's constructor repeats the same values, so a change here needs the
 * matching change there.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * The  Resouce ManagerInfo
 *
 */
public class CreatedByMgrInfo extends AbstractMgrInfo {
	/**
	 资源元数据ID
	*/
	@Override
	public String getResourceMetaId() {
		return "9b28de0d-05cc-4c8c-a58b-8086acc83d8c";
	}

	/**
	 根实体编号
	*/
	@Override
	public String getRootNodeCode() {
		return "CreatedBy";
	}

	/**
	 构件名称
	*/
	@Override
	public String getCurrentSU() {
		return "pfcommon";
	}

	/**
	 显示名称的资源键
	*/
	@Override
	public String getDisplayValueKey(){
		return "Caldanor.Gsp.Common.CommonUdt.udt.CreatedBy.CreatedBy.Name";
	}
}
