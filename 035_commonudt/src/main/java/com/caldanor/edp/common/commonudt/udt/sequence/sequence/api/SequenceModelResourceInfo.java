/*
 * Builds Sequence resource info from fixed literals and hands out a SequenceResourceInfo that
 * defines its columns.
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/**
 SequenceModelResourceInfo
 
*/
public class SequenceModelResourceInfo extends UdtMgrResInfoImpl
{
	/**
	 SequenceModelResourceInfo
	*/
	public SequenceModelResourceInfo()
	{
		// These arguments repeat the unit, metadata id, root code and display key that
		// SequenceMgrInfo returns.
		super("pfcommon", "81db2e2b-63ae-4d75-8dff-22dca6cdbe2e", "Sequence", "Caldanor.Gsp.Common.CommonUdt.udt.Sequence.Sequence.Name");
	}
	/**
	 getResourceInfo
	*/
	@Override
	protected CefValueObjResInfo getResourceInfo()
	{
		// Creates a new instance on each call.
		return new SequenceResourceInfo();
	}
}
