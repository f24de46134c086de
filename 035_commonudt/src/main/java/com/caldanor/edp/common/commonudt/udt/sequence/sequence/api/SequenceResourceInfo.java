/*
 * Describes the Sequence UDT's single column, one Integer property named "Sequence" with its own
 * display key.
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

/**
 SequenceResourceInfo
 
*/
public class SequenceResourceInfo extends UdtResInfoImpl
{
	/**
	 SequenceResourceInfo
	*/
	public SequenceResourceInfo()
	{
		// The root code and display key match those in SequenceMgrInfo and
		// SequenceModelResourceInfo.
		super("Sequence", "Caldanor.Gsp.Common.CommonUdt.udt.Sequence.Sequence.Name");
	}
	/**
	 初始化列
	*/
	@Override
	protected void initColumns()
	{
		BasePropertyInfo objectTypeSequence = null;
		// Only one property is registered, typed FieldType.Integer to match ISequence's Integer
		// value; objectTypeSequence is null at this point.
		this.addPropertyInfo(new DataTypePropertyInfo("Sequence", "Caldanor.Gsp.Common.CommonUdt.udt.Sequence.Sequence.Sequence.Name", false, true, 0, 0, FieldType.Integer, ObjectType.Normal, objectTypeSequence, null, false));
	}
}
