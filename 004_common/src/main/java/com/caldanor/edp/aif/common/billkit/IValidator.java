/*
 * A keyword-named validator that round-trips through JSON and checks a validation context.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonElement;

public interface IValidator 
{
	String GetKeywordName();
	JsonElement ConvertToJsonElement();
	void LoadFromJsonElement(JsonElement json);
	ValidationResult Validate(ValidationContext context);
}
