/*
 * Supplies fixed manager metadata for the Sequence UDT: display key, metadata id, root node code
 * and owning unit.
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 SequenceMgrInfo
 
*/
public class SequenceMgrInfo extends AbstractMgrInfo
{
	/**
	 目前，获取的是UDT的名称
	*/
	@Override
	public String getDisplayValueKey()
	{
		return "Caldanor.Gsp.Common.CommonUdt.udt.Sequence.Sequence.Name";
	}
	/**
	 SequenceMgrInfo
	*/
	public SequenceMgrInfo()
	{
	}
	/**
	 元数据ID
	 
	*/
	@Override
	public String getResourceMetaId()
	{
		// SequenceModelResourceInfo passes the same id, so keep the two in step when changing it.
		return "81db2e2b-63ae-4d75-8dff-22dca6cdbe2e";
	}
	/**
	 单节点命名
	 
	*/
	@Override
	public String getRootNodeCode()
	{
		return "Sequence";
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
