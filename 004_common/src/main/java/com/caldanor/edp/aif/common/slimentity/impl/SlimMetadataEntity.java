/*
 * Adds an suCode string to SlimEntity's id, carried through the same reset, convert and load chain
 * and inherited as a column by the mapped subclasses.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.slimentity.ISlimMetadataEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SlimMetadataEntity extends SlimEntity implements ISlimMetadataEntity
{
	private String suCode;

	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		this.suCode = null;
	}

	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj = super.ConvertToJsonObject();

		// suCode is added after id, since the superclass call builds the object that already holds
		// id.
		BpmnModelJsonHelper.SetAttributeValue(obj, "suCode", suCode);
		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		super.LoadFromJsonObject(obj);

		this.suCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "suCode");
	}

	@Override
	public String getSuCode()
	{
		return this.suCode;
	}

	@Override
	public void setSuCode(String value)
	{
		this.suCode = value;
	}

}
