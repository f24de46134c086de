/*
 * Holds what every bill-to-bill process shares: a code, metadata and VO ids for the upstream and
 * downstream bills, their business-entity ids, a business event id, a parent id and several flags.
 * State lives in private fields and moves to and from a Gson JsonObject through
 * BpmnModelJsonHelper. Subclasses extend ConvertToJsonObject and LoadFromJsonObject by calling
 * super first and then handling their own keys, so each level's keys share one flat object. Three
 * flags start true rather than false: enabledParentEventRouterCond, enabledParentMappingCond and
 * origin.
 */
package com.caldanor.edp.bif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.slimentity.impl.SlimEntity;
import com.caldanor.edp.bif.common.slimentity.ISlimBillProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * The Implements Of Abstract BillProcess Entity
 * 
 */
public abstract class AbstractSlimBillProcessEntity extends SlimEntity implements ISlimBillProcessEntity {

	/**
	 * 编号
	 */
	private String code;
	/**
	 * 上游VO元数据信息
	 */
	private String upBillVoMetadataId;
	/**
	 * 上游实体DTO编号
	 */
	private String upBillVoId;
	/**
	 * 下游DTO元数据信息
	 */
	private String downBillVoMetadataId;
	/**
	 * 下游实体DTO编号
	 */
	private String downBillVoId;
	/**
	 * 业务事件ID
	 */
	private String bizEventId;
	/**
	 * 是否全程自动化流程
	 */
	private boolean isSupportAutomatinFlow;
	
	/**
	 * 是否是系统预置的事件
	 */
	private boolean sysInit = false;
	/**
	 * 父节点id
	 */
	private String parentId;
	/**
	 * 是否启用父事件路由
	 */
	private boolean enabledParentEventRouterCond = true;
	/**
	 * 是否启用父映射条件
	 */
	private boolean enabledParentMappingCond = true;
	/**
	 * 上游单据对应产品实体
	 */
	private String upBillBeId ;
	/**
	 * 下游单据对应产品实体
	 */
	private String downBillBeId ;
	/**
	 * 是否源实体
	 */
	private boolean origin = true ;

	/**
	 * Returns every field declared here to the value its declaration gives it, so after a reset
	 * these fields match a freshly built entity.
	 */
	@Override
	protected void ResetBeforeLoadFrom() 
	{
        // The SlimEntity reset runs before any field of this class is touched.
        super.ResetBeforeLoadFrom();

        code = null;
        upBillVoMetadataId = null;
        upBillVoId = null;
        downBillVoMetadataId = null;
        downBillVoId = null;
        bizEventId = null;
        isSupportAutomatinFlow = false;
        // sysInit goes back to false, matching its initializer, so a reset entity is not marked as
        // system-preset.
        sysInit = false;
        parentId = null;
        // The two parent-condition flags and origin reset to true, not false, to match their
        // declarations; using false here would make a reset entity differ from a new one.
        enabledParentEventRouterCond = true;
        enabledParentMappingCond = true;
        upBillBeId = null;
        downBillBeId = null;
        origin = true;
	}

	/**
	 * Calls the SlimEntity serializer first, then writes fourteen keys named exactly like the
	 * fields. LoadFromJsonObject reads the same names, so renaming a key on only one side breaks
	 * the round trip.
	 */
	@Override
	public JsonObject ConvertToJsonObject()	{
		JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "code", code);

        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoMetadataId", upBillVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoId", upBillVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillVoMetadataId", downBillVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillVoId", downBillVoId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventId", bizEventId);
        // An unchanged new entity writes isSupportAutomatinFlow and sysInit as false, and the two
        // parent flags and origin as true.
        BpmnModelJsonHelper.SetAttributeValue(obj, "isSupportAutomatinFlow", isSupportAutomatinFlow);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sysInit", sysInit);
        BpmnModelJsonHelper.SetAttributeValue(obj, "parentId", parentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "enabledParentEventRouterCond", enabledParentEventRouterCond);
        BpmnModelJsonHelper.SetAttributeValue(obj, "enabledParentMappingCond", enabledParentMappingCond);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillBeId", upBillBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillBeId", downBillBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "origin", origin);

		return obj;
	}

	/**
	 * Lets SlimEntity read its own fields from obj, then overwrites every field declared here from
	 * the same object, including the flags that start as true.
	 */
	@Override
	public void LoadFromJsonObject(JsonObject obj){
        super.LoadFromJsonObject(obj);

        code = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "code");
        upBillVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoMetadataId");
        upBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoId");
        downBillVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillVoMetadataId");
        downBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillVoId");

        bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventId");
        isSupportAutomatinFlow = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isSupportAutomatinFlow");
        sysInit = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "sysInit");
        parentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "parentId");
        enabledParentEventRouterCond = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "enabledParentEventRouterCond");
        enabledParentMappingCond = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "enabledParentMappingCond");
        upBillBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillBeId");
        downBillBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillBeId");
        origin = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "origin");
	}

	/**
	 * The accessors below only store or return a field; none of them checks or normalizes the
	 * value.
	 */
	@Override
	public String getCode(){
        return code;
	}
	@Override
	public void setCode(String value){
        this.code = value;
	}

	@Override
	public String getUpBillVoMetadataId(){
        return upBillVoMetadataId;
	}
	@Override
	public void setUpBillVoMetadataId(String value){
        this.upBillVoMetadataId = value;
	}

	@Override
	public String getUpBillVoId(){
        return upBillVoId;
	}
	@Override
	public void setUpBillVoId(String value){
        this.upBillVoId = value;
	}
	
	@Override
	public String getDownBillVoMetadataId() {
		return downBillVoMetadataId;
	}
	@Override
	public void setDownBillVoMetadataId(String value){
        this.downBillVoMetadataId = value;
	}

	@Override
	public String getDownBillVoId(){
        return downBillVoId;
	}
	@Override
	public void setDownBillVoId(String value){
        this.downBillVoId = value;
	}

	@Override
	public boolean getIsSupportAutomatinFlow() {
		return isSupportAutomatinFlow;
	}
	@Override
	public void setIsSupportAutomatinFlow(boolean value){
        this.isSupportAutomatinFlow = value;
	}

	@Override
	public String getBizEventId() {
		return bizEventId;
	}
	@Override
	public void setBizEventId(String value){
        this.bizEventId = value;
	}

	@Override
	public boolean getSysInit() {
		return sysInit;
	}
	@Override
	public void setSysInit(boolean value){
        this.sysInit = value;
	}

	/**
	 * parentId is stored exactly as given, and nothing here checks that it refers to an existing
	 * process.
	 */
	@Override
	public String getParentId() {
		return parentId;
	}
	@Override
	public void setParentId(String parentId){
        this.parentId = parentId;
	}

	@Override
	public boolean getEnabledParentEventRouterCond() {
		return enabledParentEventRouterCond;
	}
	@Override
	public void setEnabledParentEventRouterCond(boolean value){
        this.enabledParentEventRouterCond = value;
	}

	@Override
	public boolean getEnabledParentMappingCond() {
		return enabledParentMappingCond;
	}
	@Override
	public void setEnabledParentMappingCond(boolean value){
        this.enabledParentMappingCond = value;
	}

	@Override
	public String getUpBillBeId() {
		return upBillBeId;
	}
	@Override
	public void setUpBillBeId(String value){
        this.upBillBeId = value;
	}

	@Override
	public String getDownBillBeId() {
		return downBillBeId;
	}
	@Override
	public void setDownBillBeId(String value){
        this.downBillBeId = value;
	}

	/**
	 * origin reads back as true unless it is set or loaded otherwise, because both the initializer
	 * and the reset use true.
	 */
	@Override
	public boolean getOrigin() {
		return origin;
	}
	@Override
	public void setOrigin(boolean value){
        this.origin = value;
	}

}
