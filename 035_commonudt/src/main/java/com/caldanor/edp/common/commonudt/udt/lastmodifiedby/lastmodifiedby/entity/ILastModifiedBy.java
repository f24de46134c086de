/*
 * Describes the data of the LastModifiedBy type: a LastModifiedByInfo association value with a
 * getter and setter. It also has getter-only key, code and name accessors, which AssoUdtAtrribute
 * ties to the parent property "LastModifiedBy".
 */
package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity;

import com.caldanor.edp.cef.api.attr.AssoUdtAtrribute;
import com.caldanor.edp.udt.entity.ISimpleUdtData;

/**
 * 简单类型 LastModifiedBy 接口
 */
public  interface ILastModifiedBy extends ISimpleUdtData<LastModifiedByInfo>
{
	LastModifiedByInfo getLastModifiedBy();
	void setLastModifiedBy(LastModifiedByInfo value);

	@AssoUdtAtrribute(parentPropName = "LastModifiedBy")
	String getLastModifiedBy_ID();

	@AssoUdtAtrribute(parentPropName = "LastModifiedBy")
	String getLastModifiedBy_Code();

	@AssoUdtAtrribute(parentPropName = "LastModifiedBy")
	String getLastModifiedBy_Name();
}
