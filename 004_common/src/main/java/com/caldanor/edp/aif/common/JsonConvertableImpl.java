/*
 * Builds string JSON conversion on top of object-level hooks that subclasses override. It resets
 * the object, parses with Gson, then calls LoadFromJsonObject.
 */
package com.caldanor.edp.aif.common;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

/**
 * JSON序列化接口实现
 */
public abstract class JsonConvertableImpl implements IJsonConvertable
{
	@Override
	public final String ConvertToJson()
	{
		return ConvertToJsonObject().toString();
	}

	@Override
	public final void LoadFromJson(String json)
	{
		ResetBeforeLoadFrom();

		// A null or whitespace string ends the load right after the reset, so the object keeps its
		// reset defaults.
		if (PvmStringHelper.IsNullOrWhiteSpace(json))
		{
			return;
		}

		JsonObject obj = new Gson().fromJson(json, JsonObject.class);

		LoadFromJsonObject(obj);
	}

	public JsonObject ConvertToJsonObject()
	{
		return new JsonObject();
	}

	public void LoadFromJsonObject(JsonObject obj)
	{
		ResetBeforeLoadFrom();
	}

	protected void ResetBeforeLoadFrom()
	{
	}
}
