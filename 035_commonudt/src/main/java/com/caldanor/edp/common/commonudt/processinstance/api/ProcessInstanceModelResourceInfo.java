/*
 * Builds the ProcessInstance UDT's manager resource info from constant identifiers and returns its
 * per-node resource info on request.
 */
package com.caldanor.edp.common.commonudt.processinstance.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/**
 * 本类描述内容：类型信息：获取资源模型信息
 */
public class ProcessInstanceModelResourceInfo extends UdtMgrResInfoImpl {

	/**
	 * 功能描述：构造函数
	 */
	public ProcessInstanceModelResourceInfo() {
		// The arguments repeat the service unit, id, root node and display key that
		// ProcessInstanceMgrInfo returns.
		super("pfcommon", "15652ccc-25f4-41fe-a85a-7601dff6010e", "ProcessInstance", "Caldanor.Gsp.Common.CommonUdt.ProcessInstance.Name");
	}
	/**
	 * 功能描述：获取资源信息
	 */
	@Override
	protected CefValueObjResInfo getResourceInfo() {
			return new ProcessInstanceResourceInfo();
	}

}
