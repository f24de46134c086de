/*
 * Client-side BillCategoryService that runs no queries or persistence of its own. Every method
 * builds a map of arguments keyed by parameter name, then calls RpcClient.invoke with the expected
 * result type, the remote method id, the Bcc service unit and those arguments. A remote id is the
 * BillCategoryServerService interface name plus a method name; overloads get distinct names. List
 * reads pass a generic Type from the two helpers, while writes and deletes pass void.class and
 * return nothing.
 */
package com.caldanor.edp.bcc.billcategory.rpcclient.impl;

import com.caldanor.edp.bcc.billcategory.api.BillCategoryService;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCategory;
import com.caldanor.edp.bcc.billcategory.entity.dimension.BillCategoryDimension;

import io.iec.edp.caf.rpc.api.service.RpcClient;
import io.iec.edp.caf.rpc.api.support.Type;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.util.SerializationUtils;

public class BillCategoryRpcClient implements BillCategoryService {


	/**
	 * Service unit name, passed as the third argument of every invoke in this class.
	 */
	String BCC_SU = "Bcc";

	String BILL_CATEGORY_SERVER_SERVICE = "com.caldanor.edp.bcc.billcategory.server.api.BillCategoryServerService";
	/**
	 * Spring injects this for instances created through BillCategoryClientAutoConfig; every method
	 * dereferences it, so an instance made outside the container cannot be used.
	 */
	@Autowired
	private RpcClient rpcClient;

	/**
	 * For example, getMethodString("getDimensions") yields the BillCategoryServerService name
	 * followed by .getDimensions.
	 */
	private String getMethodString(String methodName) {
		return BILL_CATEGORY_SERVER_SERVICE + "." + methodName;
	}

	/**
	 * Describes List<BillCategory> to invoke, since List.class alone loses the element type to
	 * erasure; each call builds a new descriptor.
	 */
	private  Type<List> getBillCategoryListType() {
		return new  Type(List.class, new java.lang.reflect.Type[]{BillCategory.class});
	}

	/**
	 * Same as getBillCategoryListType but with BillCategoryDimension as the element type; only
	 * getDimensions uses it.
	 */
	private  Type<List> getDimensionListType() {
		return new  Type(List.class, new java.lang.reflect.Type[]{BillCategoryDimension.class});
	}


	@Override
	public BillCategory getBillCategory(String billCategoryId) {
		// LinkedHashMap keeps the arguments in insertion order, which in every method here follows
		// the order of the Java parameters.
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("billCategoryId", billCategoryId);
		return this.rpcClient.invoke(BillCategory.class, getMethodString("getBillCategory"), this.BCC_SU, params, null);
	}

	@Override
	public List<BillCategory> getBillCategories() {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();

		Type type = getBillCategoryListType();
		return (List<BillCategory>) this.rpcClient.invoke(type, getMethodString("getBillCategories"), this.BCC_SU, params, null);
	}

	@Override
	public List<BillCategory> getBillCategoriesByParentId(String parentId, Integer level) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("parentId", parentId);
		params.put("level", level);

		Type type = getBillCategoryListType();
		return (List<BillCategory>) this.rpcClient.invoke(type, getMethodString("getBillCategoriesByParentId"), this.BCC_SU, params, null);
	}

	@Override
	public List<BillCategory> getBillCategoriesByLevel(Integer level) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("level", level);

		Type type = getBillCategoryListType();
		return (List<BillCategory>) this.rpcClient.invoke(type, getMethodString("getBillCategoriesByLevel"), this.BCC_SU, params, null);
	}


	@Override
	public BillCategoryDimension getDimension(String billCategoryId, String dimensionType) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("billCategoryId", billCategoryId);
		params.put("dimensionType", dimensionType);

		return this.rpcClient.invoke(BillCategoryDimension.class, getMethodString("getDimension"), this.BCC_SU, params, null);
	}

	@Override
	public BillCategoryDimension getDimension(String billCategoryId, String dimensionType,String ex1) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("billCategoryId", billCategoryId);
		params.put("dimensionType", dimensionType);
		params.put("ex1",ex1);

		return this.rpcClient.invoke(BillCategoryDimension.class, getMethodString("getDimensionWithEx1"), this.BCC_SU, params, null);
	}

	@Override
	public List<BillCategoryDimension> getDimensions(String billCategoryId) {

		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("billCategoryId", billCategoryId);

		Type type = getDimensionListType();
		return (List<BillCategoryDimension>) this.rpcClient.invoke(type, getMethodString("getDimensions"), this.BCC_SU, params, null);
	}

	@Override
	public List<BillCategory> getBillCategories(Specification<BillCategory> spec) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		// The Specification is sent in its Java serialized form. No query is run on this side.
		params.put("spec", SerializationUtils.serialize(spec));

		Type type = getBillCategoryListType();
		return (List<BillCategory>) this.rpcClient.invoke(type, getMethodString("getBillCategoriesWithSpec"), this.BCC_SU, params, null);
	}

	@Override
	public void deleteBillCagegory(String id) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("id", id);
		this.rpcClient.invoke(void.class, getMethodString("deleteBillCagegory"), this.BCC_SU, params, null);
	}

	@Override
	public void saveBillCategory(BillCategory billCategory, HashMap<String, Object> extendProps) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("billCategory", billCategory);
		params.put("extendProps", extendProps);
		this.rpcClient.invoke(void.class, getMethodString("saveBillCategory"), this.BCC_SU, params, null);
	}

	@Override
	public void saveBillCategories(List<BillCategory> billCategories, HashMap<String, Object> extendProps) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("billCategories", billCategories);
		params.put("extendProps", extendProps);
		this.rpcClient.invoke(void.class, getMethodString("saveBillCategories"), this.BCC_SU, params, null);
	}

	@Override
	public void saveDimension(BillCategoryDimension dimension) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("dimension", dimension);
		this.rpcClient.invoke(void.class, getMethodString("saveDimension"), this.BCC_SU, params, null);
	}

	@Override
	public void deleteDimension(String id) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("id", id);
		this.rpcClient.invoke(void.class, getMethodString("deleteDimension"), this.BCC_SU, params, null);
	}

	@Override
	public void deleteDimensionItem(String id) {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("id", id);
		this.rpcClient.invoke(void.class, getMethodString("deleteDimensionItem"), this.BCC_SU, params, null);
	}
}
