/*
 * Declares the remote contract, published in the runtime application's Bcc service unit, for bill
 * categories and their dimensions. Reads return one category, all of them, those matching a
 * serialized query specification, those matching an extend code, or those under a parent or level.
 * Writes save one or many categories with a map of extended properties, and save or delete
 * dimensions and dimension items.
 */
package com.caldanor.edp.bcc.billcategory.server.api;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCategory;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BizTypeHelpData;
import com.caldanor.edp.bcc.billcategory.entity.dimension.BillCategoryDimension;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@GspServiceBundle(applicationName = "runtime", serviceUnitName = "Bcc", serviceName = "BillCategoryServerService")
public interface BillCategoryServerService {
	BillCategory getBillCategory(@RpcParam(paramName = "billCategoryId") String billCategoryId);

	ArrayList<BizTypeHelpData> getBusinessTypeHelpData(@RpcParam(paramName = "billCategoryId") String billCategoryId);

	List<BillCategory> getBillCategories();

	/**
	 * The Spring Data JPA Specification in its Java serialized form.
	 */
	List<BillCategory> getBillCategoriesWithSpec(@RpcParam(paramName = "spec") byte[] spec);

	List<BillCategory> getBillCatesByExtendConfigs(boolean enableOnly, String extendCode);


	List<BillCategory> getBillCategoriesByParentId(@RpcParam(paramName = "parentId") String parentId, @RpcParam(paramName = "level") Integer level);

	List<BillCategory> getBillCategoriesByLevel(@RpcParam(paramName = "level") Integer level);

	/**
	 * The category id travels as the RPC argument named id.
	 */
	void deleteBillCagegory(@RpcParam(paramName = "id") String billCategoryId);

	BillCategoryDimension getDimension(@RpcParam(paramName = "billCategoryId") String billCategoryId, @RpcParam(paramName = "dimensionType") String dimensionType);

	/**
	 * Takes the same arguments as getDimension plus one more, sent as ex1.
	 */
	BillCategoryDimension getDimensionWithEx1(@RpcParam(paramName = "billCategoryId") String billCategoryId, @RpcParam(paramName = "dimensionType") String dimensionType, @RpcParam(paramName = "ex1") String ex1);

	List<BillCategoryDimension> getDimensions(@RpcParam(paramName = "billCategoryId") String billCategoryId);

	/**
	 * Two overloads share this name and differ in their RPC argument names: billCategory and
	 * extendProps here, versus billCategoryID, extendCode and enable below.
	 */
	void saveBillCategory(@RpcParam(paramName = "billCategory") BillCategory billCategory, @RpcParam(paramName = "extendProps") HashMap<String, Object> extendProps);

	void saveBillCategoryAndBO(@RpcParam(paramName = "billCategory") BillCategory billCategory, @RpcParam(paramName = "extendProps") HashMap<String, Object> extendProps);

	/**
	 * The code parameter is sent as extendCode, so callers must use that name.
	 */
	void saveBillCategory(@RpcParam(paramName = "billCategoryID") String billCategoryID, @RpcParam(paramName = "extendCode") String code, @RpcParam(paramName = "enable") boolean enable);

	/**
	 * The list is sent as billCategories even though its Java parameter name is singular.
	 */
	void saveBillCategories(@RpcParam(paramName = "billCategories") List<BillCategory> billCategory, @RpcParam(paramName = "extendProps") HashMap<String, Object> extendProps);

	void saveDimension(@RpcParam(paramName = "dimension") BillCategoryDimension dimension);

	/**
	 * This method and deleteDimensionItem both name their argument id, but one takes a dimension
	 * id and the other a dimension item id.
	 */
	void deleteDimension(@RpcParam(paramName = "id") String dimensionId);

	void deleteDimensionItem(@RpcParam(paramName = "id") String dimensionItemId);
}
