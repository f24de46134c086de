/*
 * Adds display data to the creation process: names for the upstream and downstream bill VOs, plus
 * this class's own name and description fields. It can be built empty, for loading from JSON, or
 * from a full RtBillCreationProcessEntity by copying a chosen subset of that entity's values
 * through the setters. Its JSON methods extend the parent chain with four more keys.
 */
package com.caldanor.edp.bif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.impl.RtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class RtSlimBillCreationProcessEntityEx extends RtSlimBillCreationProcessEntity implements IRtSlimBillCreationProcessEntityEx {
  
  public RtSlimBillCreationProcessEntityEx() {

  }

	/**
	 * Copies seventeen values through the setters, and entity must be non-null because the first
	 * call dereferences it. Fields it does not copy, such as mappingModeId, saveModeId, parentId
	 * and the two VO names, keep their initial values, and origin stays true.
	 */
	public RtSlimBillCreationProcessEntityEx(RtBillCreationProcessEntity entity){
    this.setId(entity.getId());
    this.setCode(entity.getCode());
    this.setUpBillVoId(entity.getUpBillVoId());
    this.setUpBillVoMetadataId(entity.getUpBillVoMetadataId());
    this.setDownBillVoMetadataId(entity.getDownBillVoMetadataId());
    this.setDownBillVoId(entity.getDownBillVoId());
    this.setEventRouterConditionsId(entity.getEventRouterConditionsId());
    this.setMappingConditionsId(entity.getMappingConditionsId());
    this.setFormSettingsId(entity.getFormSettingsId());
    this.setBizEventId(entity.getBizEventId());
    this.setCreationRuleId(entity.getCreationRuleId());
    this.setDownBillVoProxyId(entity.getDownBillVoProxyId());
    this.setDownBillVoProxyMetadataId(entity.getDownBillVoProxyMetadataId());
    this.setIsEnabled(entity.getIsEnabled());
    this.setIsSupportAutomatinFlow(entity.getIsSupportAutomatinFlow());
    // setName and setDescription are overridden below, so these two values land in this class's
    // own name and description fields.
    this.setName(entity.getName());
    this.setDescription(entity.getDescription());

	}

	///上游单据vo名称
	private String upBillVoName;
	///下游单据vo名称
	private String downBillVoName;

	private String name;
	private String description;

	
	/**
	 * Chains to the creation-process reset, then nulls the four fields this class adds.
	 */
	@Override
	protected void ResetBeforeLoadFrom() 
	{
		super.ResetBeforeLoadFrom();
	  name = null;
		description = null;
		upBillVoName = null;
		downBillVoName = null;
	}
	
	@Override
	public JsonObject ConvertToJsonObject()	{
		// The four display keys are added only after every inherited key has been written.
		JsonObject obj = super.ConvertToJsonObject();
		
		BpmnModelJsonHelper.SetAttributeValue(obj, "name", this.name);
		BpmnModelJsonHelper.SetAttributeValue(obj, "description", this.description);

		BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoName", this.upBillVoName);
		BpmnModelJsonHelper.SetAttributeValue(obj, "downBillVoName", this.downBillVoName);
		
		return obj;
	}
	
	
	@Override
	public void LoadFromJsonObject(JsonObject obj){
	  // Inherited fields load first, and the four display strings are then read from the same
	  // object under the keys ConvertToJsonObject writes.
	  super.LoadFromJsonObject(obj);

		this.name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
    this.description = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "description");

		this.upBillVoName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoName");
    this.downBillVoName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillVoName");
		
	}
	@Override
	public String getUpBillVoName() {
		return this.upBillVoName;
	}

	@Override
	public void setUpBillVoName(String value) {
		this.upBillVoName = value;
	}

	@Override
	public String getDownBillVoName() {
		return this.downBillVoName;
	}

	@Override
	public void setDownBillVoName(String value) {
		this.downBillVoName = value;
	}

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
  }
}
