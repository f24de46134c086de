/*
 * Makes the concrete JPA entity for table edpaifcreationrule by adding one formSettingsId string
 * to the mapping fields inherited from SlimMappingEntity. Its reset, convert and load overrides
 * each call the superclass first and then handle formSettingsId, so the JSON it produces carries
 * every inherited attribute followed by formSettingsId.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "edpaifcreationrule")
public class SlimCreationRuleEntity extends SlimMappingEntity implements ISlimCreationRuleEntity
{
	private String formSettingsId;

	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		this.formSettingsId = null;
	}

	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj = super.ConvertToJsonObject();

		// Written under the same key that LoadFromJsonObject reads, so a convert-then-load round
		// trip keeps the value.
		BpmnModelJsonHelper.SetAttributeValue(obj, "formSettingsId", formSettingsId);
		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		super.LoadFromJsonObject(obj);

		this.formSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formSettingsId");
	}

	@Override
	public String getFormSettingsId()
	{
		return this.formSettingsId;
	}

	@Override
	public void setFormSettingsId(String formSettingsId)
	{
		this.formSettingsId = formSettingsId;
	}

}
