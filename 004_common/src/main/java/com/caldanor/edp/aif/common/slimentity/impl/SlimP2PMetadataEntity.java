/*
 * Holds string references to a source side and a target side: a source BE and VO id, and a target
 * su code, BE id, VO id and VO proxy id, kept beside the inherited id and suCode. As a mapped
 * superclass it has no table of its own, so these six fields become columns of each concrete
 * entity below it. Reset, convert and load each call the superclass first and then treat the six
 * fields in one fixed order.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.slimentity.ISlimP2PMetadataEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SlimP2PMetadataEntity extends SlimMetadataEntity implements ISlimP2PMetadataEntity
{
	private String sourceBeId;
	private String sourceVoId;
	/**
	 * targetSuCode is separate from the inherited suCode. The SlimCreationRuleEntityEx constructor
	 * fills suCode from the full entity's getSuCode and fills this field from getTargetSuCode.
	 */
	private String targetSuCode;
	private String targetBeId;
	private String targetVoId;
	private String targetVoProxyId;

	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		this.sourceBeId = null;
		this.sourceVoId = null;
		this.targetSuCode = null;
		this.targetBeId = null;
		this.targetVoId = null;
		this.targetVoProxyId = null;
	}

	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj = super.ConvertToJsonObject();

		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeId", sourceBeId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", sourceVoId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetSuCode", targetSuCode);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeId", targetBeId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoId", targetVoId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyId", targetVoProxyId);

		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		super.LoadFromJsonObject(obj);

		// Each value is read as a string under the same key used in ConvertToJsonObject, so
		// renaming a key on one side only would lose that field on reload.
		this.sourceBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeId");
		this.sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");
		this.targetSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetSuCode");
		this.targetBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeId");
		this.targetVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoId");
		this.targetVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyId");
	}

	@Override
	public String getSourceBeId()
	{
		return this.sourceBeId;
	}

	@Override
	public void setSourceBeId(String value)
	{
		this.sourceBeId = value;
	}

	@Override
	public String getSourceVoId()
	{
		return this.sourceVoId;
	}

	@Override
	public void setSourceVoId(String value)
	{
		this.sourceVoId = value;
	}

	@Override
	public String getTargetSuCode()
	{
		return this.targetSuCode;
	}

	@Override
	public void setTargetSuCode(String value)
	{
		this.targetSuCode = value;
	}

	@Override
	public String getTargetBeId()
	{
		return this.targetBeId;
	}

	@Override
	public void setTargetBeId(String value)
	{
		this.targetBeId = value;
	}

	@Override
	public String getTargetVoId()
	{
		return this.targetVoId;
	}

	@Override
	public void setTargetVoId(String value)
	{
		this.targetVoId = value;
	}

	@Override
	public String getTargetVoProxyId()
	{
		return this.targetVoProxyId;
	}

	@Override
	public void setTargetVoProxyId(String value)
	{
		this.targetVoProxyId = value;
	}

}
