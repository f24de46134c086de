/*
 * Extends the creation rule with display text: source, target and target-proxy VO names plus a
 * name and a description. Instances can be built empty or copied from a CreationRuleEntity. They
 * serialize through the same super-first chain as their parents, so these five keys are appended
 * after all inherited ones.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class SlimCreationRuleEntityEx extends SlimCreationRuleEntity implements ISlimCreationRuleEntityEx
{
	private String sourceVoName;
	private String targetVoName;
	private String targetVoProxyName;
	private String name;
	private String description;

	public SlimCreationRuleEntityEx()
	{ }

	/**
	 * Copies ids, codes, name and description from the full entity through the setters.
	 * sourceVoName, targetVoName, targetVoProxyName and mappingClassTypeName are not set here and
	 * stay null until a caller sets or loads them. A null entity throws NullPointerException at
	 * the first getter.
	 */
	public SlimCreationRuleEntityEx(CreationRuleEntity entity)
	{
		this.setId(entity.getId());
		this.setDescription(entity.getDescription());
		this.setMappingComponentId(entity.getMappingComponentId());
		this.setMappingRuleMetadataId(entity.getMappingRuleMetadataId());
		this.setName(entity.getName());
		this.setSourceVoId(entity.getSourceVoId());
		this.setSourceBeId(entity.getSourceBeId());
		this.setSuCode(entity.getSuCode());
		this.setTargetVoId(entity.getTargetVoId());
		this.setTargetBeId(entity.getTargetBeId());
		this.setTargetSuCode(entity.getTargetSuCode());
		this.setTargetVoProxyId(entity.getTargetVoProxyId());
		this.setFormSettingsId(entity.getFormSettingsId());
		this.setMappingRuleId(entity.getMappingRuleId());
	}

	@Override
	protected void ResetBeforeLoadFrom()
	{
		// Parent fields are reset first, then the five fields of this class, so a reused instance
		// carries no value from an earlier load.
		super.ResetBeforeLoadFrom();
		this.sourceVoName = null;
		this.targetVoName = null;
		this.targetVoProxyName = null;
		this.name = null;
		this.description = null;
	}

	@Override
	public JsonObject ConvertToJsonObject()
	{
		// The parent's object already holds every inherited attribute, and these keys are added to
		// it. Each key must match the one read in LoadFromJsonObject.
		JsonObject obj = super.ConvertToJsonObject();

		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoName", this.sourceVoName);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoName", this.targetVoName);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyName", this.targetVoProxyName);
		BpmnModelJsonHelper.SetAttributeValue(obj, "name", this.name);
		BpmnModelJsonHelper.SetAttributeValue(obj, "description", this.description);

		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		// super runs first, so the inherited fields are filled before the five local keys are read
		// from the same object.
		super.LoadFromJsonObject(obj);
		this.sourceVoName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoName");
		this.targetVoName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoName");
		this.targetVoProxyName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyName");
		this.name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
		this.description = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "description");
	}

	@Override
	public String getSourceVoName()
	{
		return sourceVoName;
	}

	@Override
	public void setSourceVoName(String value)
	{
		this.sourceVoName = value;
	}

	@Override
	public String getTargetVoName()
	{
		return targetVoName;
	}

	@Override
	public void setTargetVoName(String value)
	{
		this.targetVoName = value;
	}

	@Override
	public String getTargetVoProxyName()
	{
		return targetVoProxyName;
	}

	@Override
	public void setTargetVoProxyName(String value)
	{
		this.targetVoProxyName = value;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public void setName(String value)
	{
		this.name = value;
	}

	@Override
	public String getDescription()
	{
		return this.description;
	}

	@Override
	public void setDescription(String description)
	{
		this.description = description;
	}
}
