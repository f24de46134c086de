/*
 * Forwards every BillCatExtendConfigService call to BillCatExtendConfigServerService in the Bcc
 * service unit through the injected RpcClient, and does no local work. Each method packs its
 * arguments into a map keyed by parameter name, and list results are decoded with a generic List
 * type descriptor.
 */
package com.caldanor.edp.bcc.billcategory.rpcclient.impl;

import com.caldanor.edp.bcc.billcategory.api.BillCatExtendConfigService;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.BillCatExtendConfig;

import io.iec.edp.caf.rpc.api.service.RpcClient;
import io.iec.edp.caf.rpc.api.support.Type;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class BillCatExtendConfigRpcClient implements BillCatExtendConfigService {

	String BCC_SU = "Bcc";
	String EXTEND_CONFIG_SERVER_SERVICE = "com.caldanor.edp.bcc.billcategory.server.api.BillCatExtendConfigServerService";
	@Autowired
	private RpcClient rpcClient;

	/**
	 * Builds the remote method id: for example, getBizTypeExtendConfigs becomes the server
	 * interface name followed by .getBizTypeExtendConfigs.
	 */
	private String getMethodString(String methodName) {
		return EXTEND_CONFIG_SERVER_SERVICE + "." + methodName;
	}

	private Type<List> getBillCatExtendConfigListType() {
		return new Type(List.class, new java.lang.reflect.Type[]{BillCatExtendConfig.class});
	}

	@Override
	public List<BillCatExtendConfig> getBizTypeExtendConfigs() {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();

		Type type = getBillCatExtendConfigListType();
		return (List<BillCatExtendConfig>) this.rpcClient.invoke(type, getMethodString("getBizTypeExtendConfigs"), this.BCC_SU, params, null);
	}

	@Override
	public BillCatExtendConfig getBizTypeExtendConfig(String extendCode) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("extendCode", extendCode);
		return this.rpcClient.invoke(BillCatExtendConfig.class, getMethodString("getBizTypeExtendConfig"), this.BCC_SU, params, null);
	}

	@Override
	public void saveBizTypeExtendConfigs(List<BillCatExtendConfig> configs) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("configs", configs);
		this.rpcClient.invoke(void.class, getMethodString("saveBizTypeExtendConfigs"), this.BCC_SU, params, null);
	}
}
