/*
 * Runtime contract of the CreatedBy simple UDT, whose value is a CreatedByInfo. The ID, code and
 * name getters carry AssoUdtAtrribute, marking them as read from the parent CreatedBy property.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity;

import com.caldanor.edp.cef.api.attr.AssoUdtAtrribute;
import com.caldanor.edp.udt.entity.ISimpleUdtData;

/** 
 通用UDT的运行时接口（普通值对象）
 
*/
public interface ICreatedBy extends ISimpleUdtData<CreatedByInfo> {

	
	CreatedByInfo getCreatedBy();
	void setCreatedBy(CreatedByInfo value);
	@AssoUdtAtrribute(parentPropName = "CreatedBy")
	String getCreatedBy_ID();
	@AssoUdtAtrribute(parentPropName = "CreatedBy")
	String getCreatedBy_Code();
	@AssoUdtAtrribute(parentPropName = "CreatedBy")
	String getCreatedBy_Name();
}
