package com.caldanor.edp.bcc.billcategory.server.api;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BusinessType;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

import java.util.List;

@GspServiceBundle(applicationName = "runtime", serviceUnitName = "Bcc", serviceName = "BusinessTypeServerService")
public interface BusinessTypeServerService {
	BusinessType getBusinessType(@RpcParam(paramName = "businessTypeId") String businessTypeId);

	List<BusinessType> getBusinessTypes();

	/**
	 * Callers send this value as "billCategoryId".
	 */
	List<BusinessType> getBusinessTypesByBillCategoryId(@RpcParam(paramName = "billCategoryId") String billCategoryId);

	/**
	 * The Spring Data JPA Specification is passed as an RPC argument named "spec", in its Java
	 * serialized form.
	 */
	List<BusinessType> getBusinessTypesWithSpec(@RpcParam(paramName = "spec") byte[] spec);

	void deleteBusinessType(@RpcParam(paramName = "id") String id);

	void saveBusinessTypes(@RpcParam(paramName = "businessTypes")List<BusinessType> businessTypes);
}
