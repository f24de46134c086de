/*
 * Represents a runtime process that creates a downstream bill from an upstream one. On top of the
 * shared runtime fields it adds the ids of the form settings, the creation rule, the downstream VO
 * proxy and its metadata, and tracking settings for both bills. Every added field is a nullable
 * String with no initializer. Serialization follows the inheritance chain: each method defers to
 * AbstractRtSlimBillProcessEntity first and then handles its own six keys, whose names match in
 * both directions.
 */
package com.caldanor.edp.bif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * The Implements Of Rt Slim Bill CreationProcess Entity
 * 
 */
public class RtSlimBillCreationProcessEntity extends AbstractRtSlimBillProcessEntity implements IRtSlimBillCreationProcessEntity {

	/** 创建单列设置 */
	private String formSettingsId ;
	
	/** 创建规则 */
	private String creationRuleId ;
	
	/** 下游单据VO代理元数据ID */
	private String downBillVoProxyMetadataId ;
	
	/** 下游单据VO代理ID */
	private String downBillVoProxyId ;
	
	/** 获取上游单据追踪设置 */
	private String upBillTrackingSettingsId ;
	
	/** 获取下游单据追踪设置 */
	private String downBillTrackingSettingsId ;

	
	/**
	 * Chains to the runtime base reset and then nulls the six creation fields, giving them the
	 * same null they hold on a new instance.
	 */
	@Override
	protected void ResetBeforeLoadFrom() 
	{
        super.ResetBeforeLoadFrom();

        formSettingsId = null;
        creationRuleId = null;
        downBillVoProxyMetadataId = null;
        downBillVoProxyId = null;
        upBillTrackingSettingsId = null;
        downBillTrackingSettingsId = null;
	}
	
	@Override
	public JsonObject ConvertToJsonObject()	{
		// The object already holds the base and runtime keys when the six creation keys are added,
		// and a subclass writing one of these names afterwards would replace it.
		JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "formSettingsId", formSettingsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillVoProxyMetadataId", downBillVoProxyMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillVoProxyId", downBillVoProxyId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillTrackingSettingsId", upBillTrackingSettingsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillTrackingSettingsId", downBillTrackingSettingsId);

		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj){
        // Reading order mirrors writing order: inherited fields load first, then the
        // creation-specific ids are taken from the same flat object.
        super.LoadFromJsonObject(obj);

        formSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formSettingsId");
        creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
        downBillVoProxyMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillVoProxyMetadataId");
        downBillVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillVoProxyId");
        upBillTrackingSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillTrackingSettingsId");
        downBillTrackingSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillTrackingSettingsId");
	}


	/**
	 * These accessors hold no logic, and null is allowed for every id; form settings and the
	 * creation rule are held only as ids and are not resolved here.
	 */
	@Override
	public String getFormSettingsId(){
        return formSettingsId;
	}
	@Override
	public void setFormSettingsId(String value){
        this.formSettingsId = value;
	}

	@Override
	public String getCreationRuleId(){
        return creationRuleId;
	}
	@Override
	public void setCreationRuleId(String value){
        this.creationRuleId = value;
	}

	@Override
	public String getDownBillVoProxyMetadataId(){
        return downBillVoProxyMetadataId;
	}
	@Override
	public void setDownBillVoProxyMetadataId(String value){
        this.downBillVoProxyMetadataId = value;
	}

	@Override
	public String getDownBillVoProxyId(){
        return downBillVoProxyId;
	}
	@Override
	public void setDownBillVoProxyId(String value){
        this.downBillVoProxyId = value;
	}

	@Override
	public String getUpBillTrackingSettingsId(){
        return upBillTrackingSettingsId;
	}
	@Override
	public void setUpBillTrackingSettingsId(String value){
        this.upBillTrackingSettingsId = value;
	}

	@Override
	public String getDownBillTrackingSettingsId(){
        return downBillTrackingSettingsId;
	}
	@Override
	public void setDownBillTrackingSettingsId(String value){
        this.downBillTrackingSettingsId = value;
	}


}
