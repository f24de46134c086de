/*
 * Builds the TelephoneNumber UDT's manager resource info from constant identifiers and returns its
 * per-node resource info on request.
 */
package com.caldanor.edp.common.commonudt.telephonenumber.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/**
 * 本类描述内容：类型信息：获取资源模型信息
 */
public class TelephoneNumberModelResourceInfo extends UdtMgrResInfoImpl {

	/**
	 * 功能描述：构造函数
	 */
	public TelephoneNumberModelResourceInfo() {
		// The arguments repeat the service unit, id, root node and display key that
		// TelephoneNumberMgrInfo returns.
		super("pfcommon", "a23654b5-6bab-4669-bf5b-4f0a2f55e0c7", "TelephoneNumber", "Caldanor.Gsp.Common.CommonUdt.TelephoneNumber.Name");
	}
	/**
	 * 功能描述：获取资源信息
	 */
	@Override
	protected CefValueObjResInfo getResourceInfo() {
			return new TelephoneNumberResourceInfo();
	}

}
