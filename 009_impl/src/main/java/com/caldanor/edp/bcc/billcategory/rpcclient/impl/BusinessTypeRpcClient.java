/*
 * Forwards BusinessTypeService calls to BusinessTypeServerService in the Bcc service unit through
 * the injected RpcClient. Each method packs its arguments into a LinkedHashMap keyed by parameter
 * name. The three list reads share one List<BusinessType> type descriptor, and each overload of
 * getBusinessTypes uses its own remote id.
 */
package com.caldanor.edp.bcc.billcategory.rpcclient.impl;

import com.caldanor.edp.bcc.billcategory.api.BusinessTypeService;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BusinessType;

import io.iec.edp.caf.rpc.api.service.RpcClient;
import io.iec.edp.caf.rpc.api.support.Type;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.util.SerializationUtils;

public class BusinessTypeRpcClient implements BusinessTypeService {
	String BCC_SU = "Bcc";

	String BUSINESS_TYPE_SERVER_SERVICE = "com.caldanor.edp.bcc.billcategory.server.api.BusinessTypeServerService";
	/**
	 * Injected only when the instance comes from the BillCategoryClientAutoConfig bean; every
	 * method here relies on it.
	 */
	@Autowired
	private RpcClient rpcClient;

	/**
	 * For example, getBusinessType is sent as the BusinessTypeServerService name followed by
	 * .getBusinessType.
	 */
	private String getMethodString(String methodName) {
		return BUSINESS_TYPE_SERVER_SERVICE + "." + methodName;
	}

	private Type<List> getBusinessTypeListType() {
		return new Type(List.class, new java.lang.reflect.Type[]{BusinessType.class});
	}

	@Override
	public BusinessType getBusinessType(String businessTypeId) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("businessTypeId", businessTypeId);

		return this.rpcClient.invoke(BusinessType.class, getMethodString("getBusinessType"), this.BCC_SU, params, null);
	}

	@Override
	public List<BusinessType> getBusinessTypes() {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		Type<List> type = getBusinessTypeListType();
		return (List<BusinessType>) this.rpcClient.invoke(type, getMethodString("getBusinessTypes"), this.BCC_SU, params, null);
	}

	@Override
	public List<BusinessType> getBusinessTypes(String billCategoryId) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("billCategoryId", billCategoryId);

		Type<List> type = getBusinessTypeListType();
		return (List<BusinessType>) this.rpcClient.invoke(type, getMethodString("getBusinessTypesByBillCategoryId"), this.BCC_SU, params, null);
	}

	@Override
	public List<BusinessType> getBusinessTypes(Specification<BusinessType> spec) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		// The Specification is sent in its Java serialized form. No query is run on this side.
		params.put("spec", SerializationUtils.serialize(spec));

		Type<List> type = getBusinessTypeListType();
		return (List<BusinessType>) this.rpcClient.invoke(type, getMethodString("getBusinessTypesWithSpec"), this.BCC_SU, params, null);
	}
}
