/*
 * Supplies fixed manager metadata for the Version UDT: display key, metadata id, root node code
 * and owning unit.
 */
package com.caldanor.edp.common.commonudt.version.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 VersionMgrInfo
 
*/
public class VersionMgrInfo extends AbstractMgrInfo
{
	/**
	 目前，获取的是UDT的名称
	*/
	@Override
	public String getDisplayValueKey()
	{
		return "Caldanor.Gsp.Common.CommonUdt.Version.Name";
	}
	/**
	 VersionMgrInfo
	*/
	public VersionMgrInfo()
	{
	}
	/**
	 元数据ID
	 
	*/
	@Override
	public String getResourceMetaId()
	{
		// VersionModelResourceInfo passes the same id, so keep the two in step when changing it.
		return "707df2bb-bfd7-4f9c-b270-dd766248a4b5";
	}
	/**
	 单节点命名
	 
	*/
	@Override
	public String getRootNodeCode()
	{
		return "Version";
	}
	/**
	 所属构件
	 
	*/
	@Override
	public String getCurrentSU()
	{
		return "pfcommon";
	}
}
