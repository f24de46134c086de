/*
 * Service for registering validators and resolving a keyword to a type name.
 */
package com.caldanor.edp.aif.common.billkit;

public interface IValidatorService
{
    void RegisterValidator(IValidator validator);

    String GetValidatorTypeName(String keywordName);
}
