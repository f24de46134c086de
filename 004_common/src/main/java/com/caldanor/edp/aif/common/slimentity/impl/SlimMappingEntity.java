/*
 * Adds four mapping references on top of the source and target fields of SlimP2PMetadataEntity:
 * the mapping rule metadata id, mapping rule id, mapping component id and mapping class type name.
 * As a mapped superclass it has no table of its own, and its fields land in the tables of the
 * creation and writeback rule entities. Each of its three JSON hooks delegates to the superclass
 * before touching the four fields. This keeps the attribute order id, suCode, endpoint ids, then
 * mapping ids.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.slimentity.ISlimMappingEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SlimMappingEntity extends SlimP2PMetadataEntity implements ISlimMappingEntity
{
	private String mappingRuleMetadataId;
	private String mappingRuleId;
	private String mappingComponentId;
	private String mappingClassTypeName;

	@Override
	protected void ResetBeforeLoadFrom()
	{
		// The superclass is reset before these four fields, matching the order used when
		// converting and loading.
		super.ResetBeforeLoadFrom();
		this.mappingRuleMetadataId = null;
		this.mappingRuleId = null;
		this.mappingComponentId = null;
		this.mappingClassTypeName = null;
	}

	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj = super.ConvertToJsonObject();

		// Key strings here must equal those in LoadFromJsonObject; a mismatch would drop the value
		// on a round trip.
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingRuleMetadataId", this.mappingRuleMetadataId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingRuleId", this.mappingRuleId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingComponentId", this.mappingComponentId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingClassTypeName", this.mappingClassTypeName);

		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		super.LoadFromJsonObject(obj);

		this.mappingRuleMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingRuleMetadataId");
		this.mappingRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingRuleId");
		this.mappingComponentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingComponentId");
		this.mappingClassTypeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingClassTypeName");
	}

	@Override
	public String getMappingRuleMetadataId()
	{
		return this.mappingRuleMetadataId;
	}

	@Override
	public void setMappingRuleMetadataId(String value)
	{
		this.mappingRuleMetadataId = value;
	}

	@Override
	public String getMappingRuleId()
	{
		return this.mappingRuleId;
	}

	@Override
	public void setMappingRuleId(String value)
	{
		this.mappingRuleId = value;
	}

	@Override
	public String getMappingComponentId()
	{
		return this.mappingComponentId;
	}

	@Override
	public void setMappingComponentId(String value)
	{
		this.mappingComponentId = value;
	}

	@Override
	public String getMappingClassTypeName()
	{
		return this.mappingClassTypeName;
	}

	@Override
	public void setMappingClassTypeName(String value)
	{
		this.mappingClassTypeName = value;
	}
}
