/*
 * Roots the chain of slim entities by holding the JPA primary key id and plugging it into the JSON
 * reset, convert and load hooks inherited from JsonConvertableImpl. Each subclass override calls
 * into these methods first, so id is handled before any subclass field.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.common.slimentity.ISlimEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SlimEntity extends JsonConvertableImpl implements ISlimEntity
{
	/**
	 * Primary key for every table-mapped subclass, also serialized under the key id.
	 */
	@Id
	private String id;

	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		this.id = null;
	}

	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj = super.ConvertToJsonObject();

		BpmnModelJsonHelper.SetAttributeValue(obj, "id", id);
		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		super.LoadFromJsonObject(obj);

		this.id = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "id");
	}

	@Override
	public String getId()
	{
		return this.id;
	}

	@Override
	public void setId(String value)
	{
		this.id = value;
	}
}
