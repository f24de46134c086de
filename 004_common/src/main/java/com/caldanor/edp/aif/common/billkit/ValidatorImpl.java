/*
 * Abstract validator base in which loading only resets state through ResetBeforeLoadFrom, and
 * validation returns an empty result unless overridden.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonElement;

public abstract class ValidatorImpl implements IValidator
{
	public abstract String GetKeywordName();

	public void LoadFromJsonElement(JsonElement json)
	{
		ResetBeforeLoadFrom();
	}

	public abstract JsonElement ConvertToJsonElement();

	public ValidationResult Validate(ValidationContext context)
	{
		return new ValidationResult();
	}

	protected void ResetBeforeLoadFrom()
	{
	}
}
