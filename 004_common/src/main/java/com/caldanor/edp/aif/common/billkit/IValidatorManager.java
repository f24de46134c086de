/*
 * Registers validators and maps a keyword to a validator type name.
 */
package com.caldanor.edp.aif.common.billkit;

public interface IValidatorManager 
{
	IValidatorManager RegisterValidator(IValidator validator);
	String GetValidatorTypeName(String keywordName);
}
