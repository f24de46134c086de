/*
 * Carries a query object's settings as a mutable bean that Jackson maps to JSON. It covers the
 * data source (its type and the BE source's ID, code and name), the manager and i18n resource
 * codes, the current SU, and list settings for grouping, referenced BE models, filters and auth.
 * Several string-keyed maps round it out. Every accessor reads or writes the field directly, with
 * no checks or copies. A list or map returned by a getter is therefore the stored object itself,
 * and any change made through it shows up in these settings.
 */
package com.caldanor.edp.qdp.api.QOInitial;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.qdp.api.datasrc.DataSrcType;
import com.caldanor.edp.qdp.api.datasrc.DynamicFilterCondition;
import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QOSettings {
	/**
	 * Defaults to DataSrcType.BE. A new instance, or one read from JSON that omits dataSrcType,
	 * reports a BE source until something sets another type.
	 */
	@JsonProperty("dataSrcType")
	private DataSrcType dataSrcType = DataSrcType.BE;

	@JsonProperty("beDataSrcID")
	private String beDataSrcID;

	@JsonProperty("beDataSrcCode")
	private String beDataSrcCode;

	@JsonProperty("beDataSrcName")
	private String beDataSrcName;

	@JsonProperty("qoManagerCode")
	private String qoManagerCode;

	@JsonProperty("i18nResourceItemCode")
	private String i18nResourceItemCode;

	@JsonProperty("i18nResourceFileName")
	private String i18nResourceFileName;

	@JsonProperty("currentSU")
	private String currentSU;

	/**
	 * The five list fields start as empty ArrayLists, so a fresh instance returns empty lists
	 * rather than null from their getters. A setter can still replace a list with null, because
	 * none of the setters check their argument.
	 */
	@JsonProperty("groupbyFields")
	private List<String> groupbyFields = new ArrayList<>();
	@JsonProperty("refBEModelIDs")
	private List<String> refBEModelIDs = new ArrayList<>();
	@JsonProperty("filterConditions")
	private List<FilterCondition> filterConditions = new ArrayList<>();

	@JsonProperty("dynamicFilterConditions")
	private List<DynamicFilterCondition> dynamicFilterConditions = new ArrayList<>();

	@JsonProperty("authInfos")
	private List<QOAuthInfo> authInfos = new ArrayList<>();

	/**
	 * The four map fields have no initializer, unlike the lists. They stay null until a setter or
	 * JSON supplies them, so their getters can return null. The values in this map are typed
	 * Object, while the expression-context and param maps hold Strings, so callers cast the
	 * entries of this one themselves.
	 */
	@JsonProperty("fieldMapping")
	private HashMap<String, Object> fieldMapping;

	@JsonProperty("selectEntitys")
	private String selectEntitys;

	@JsonProperty("filterStr")
	private String filterStr;

	@JsonProperty("expressionContextInfo")
	private HashMap<String, String> expressionContextInfo;

	@JsonProperty("paramMapping")
	private HashMap<String, String> paramMapping;

	public String getBeDataSrcCode() {
		return beDataSrcCode;
	}

	public void setBeDataSrcCode(String beDataSrcCode) {
		this.beDataSrcCode = beDataSrcCode;
	}

	public HashMap<String, Object> getFieldMapping() {
		return this.fieldMapping;
	}

	public void setFieldMapping(HashMap<String, Object> fieldMapping) {
		this.fieldMapping = fieldMapping;
	}

	public String getSelectEntitys() {
		return this.selectEntitys;
	}

	public void setSelectEntitys(String selectEntitys) {
		this.selectEntitys = selectEntitys;
	}

	public String getFilterStr() {
		return this.filterStr;
	}

	public void setFilterStr(String filterStr) {
		this.filterStr = filterStr;
	}

	public HashMap<String, String> getExpressionContextInfo() {
		return this.expressionContextInfo;
	}

	public void setExpressionContextInfo(HashMap<String, String> expressionContextInfo) {
		this.expressionContextInfo = expressionContextInfo;
	}

	/**
	 * BE数据源ID
	 */
	public String getBeDataSrcID() {
		return beDataSrcID;
	}

	public void setBeDataSrcID(String beDataSrcID) {
		this.beDataSrcID = beDataSrcID;
	}


	/**
	 * 当前SU
	 */
	public String getCurrentSU() {
		return currentSU;
	}

	public void setCurrentSU(String currentSU) {
		this.currentSU = currentSU;
	}
	/**
	 * 引用实体模型列表
	 * <p>
	 * string 引用实体模型列表
	 *
	 */
	public List<String> getRefBEModelIDs() {
		// Returns the stored list itself. For example, calling getRefBEModelIDs().add(id) changes
		// these settings directly, with no setter call.
		return refBEModelIDs;
	}

	/**
	 * Replaces the list reference outright. Passing null drops the empty-list default, and later
	 * getter calls then return null.
	 */
	public void setRefBEModelIDs(List<String> refBEModelIDs) {
		this.refBEModelIDs = refBEModelIDs;
	}
	/**
	 * 过滤条件
	 * <p>
	 * FilterCondition在cef中
	 *
	 */
	public List<FilterCondition> getFilterConditions() {
		return filterConditions;
	}

	public void setFilterConditions(List<FilterCondition> filterConditions) {
		this.filterConditions = filterConditions;
	}
	/**
	 * 权限信息
	 */
	public List<QOAuthInfo> getAuthInfos() {
		return authInfos;
	}

	public void setAuthInfos(List<QOAuthInfo> authInfos) {
		this.authInfos = authInfos;
	}

	public DataSrcType getDataSrcType() {
		return dataSrcType;
	}

	/**
	 * Accepts null, which replaces the BE default, so getDataSrcType can return null afterwards.
	 */
	public void setDataSrcType(DataSrcType dataSrcType) {
		this.dataSrcType = dataSrcType;
	}

	public HashMap<String, String> getParamMapping() {
		return paramMapping;
	}

	public void setParamMapping(HashMap<String, String> paramMapping) {
		this.paramMapping = paramMapping;
	}

	public String getI18nResourceItemCode() {
		return i18nResourceItemCode;
	}

	public void setI18nResourceItemCode(String i18nResourceItemCode) {
		this.i18nResourceItemCode = i18nResourceItemCode;
	}

	public String getI18nResourceFileName() {
		return i18nResourceFileName;
	}

	public void setI18nResourceFileName(String i18nResourceFileName) {
		this.i18nResourceFileName = i18nResourceFileName;
	}

	public List<DynamicFilterCondition> getDynamicFilterConditions() {
		return dynamicFilterConditions;
	}

	public void setDynamicFilterConditions(List<DynamicFilterCondition> dynamicFilterConditions) {
		this.dynamicFilterConditions = dynamicFilterConditions;
	}

	public String getBeDataSrcName() {
		return beDataSrcName;
	}

	public void setBeDataSrcName(String beDataSrcName) {
		this.beDataSrcName = beDataSrcName;
	}

	public List<String> getGroupbyFields() {
		return groupbyFields;
	}

	public void setGroupbyFields(List<String> groupbyFields) {
		this.groupbyFields = groupbyFields;
	}

	public String getQoManagerCode() {
		return qoManagerCode;
	}

	public void setQoManagerCode(String qoManagerCode) {
		this.qoManagerCode = qoManagerCode;
	}
}
