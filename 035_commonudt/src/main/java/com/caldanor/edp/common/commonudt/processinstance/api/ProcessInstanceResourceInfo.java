/*
 * Describes the ProcessInstance UDT node to the framework and registers its one string column when
 * the columns are initialised.
 */
package com.caldanor.edp.common.commonudt.processinstance.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class ProcessInstanceResourceInfo extends UdtResInfoImpl
{
	/**
	 * 功能描述：构造函数
	 */
	public ProcessInstanceResourceInfo()
	{
		// The node code and display resource key match those in ProcessInstanceModelResourceInfo.
		super("ProcessInstance","Caldanor.Gsp.Common.CommonUdt.ProcessInstance.Name");
	}

	/**
	 * 功能描述：初始化列信息
	 */
	@Override
	protected void initColumns()
	{
		BasePropertyInfo objectTypeProcessInstance = null;
		// Registers one String property of ObjectType.Normal that has the same code as the node,
		// ProcessInstance, and passes the null local as its object-type info.
		addPropertyInfo(new DataTypePropertyInfo("ProcessInstance", "Caldanor.Gsp.Common.CommonUdt.ProcessInstance.ProcessInstance.Name", false, true, 36, 0, FieldType.String, ObjectType.Normal, objectTypeProcessInstance, null, false));
	}


}
