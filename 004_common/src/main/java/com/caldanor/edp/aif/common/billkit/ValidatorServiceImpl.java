/*
 * Delegates to a ValidatorManagerImpl created in the constructor, which registers EnumValidator
 * first so its keyword resolves on a new service.
 */
package com.caldanor.edp.aif.common.billkit;

import com.caldanor.edp.aif.common.billkit.validators.EnumValidator;

public class ValidatorServiceImpl implements IValidatorService
{
    private IValidatorManager manager;

    public void RegisterValidator(IValidator validator)
    {
        // Registering EnumValidator again is accepted without effect.
        manager.RegisterValidator(validator);
    }

    public String GetValidatorTypeName(String keywordName)
    {
        return manager.GetValidatorTypeName(keywordName);
    }

    public ValidatorServiceImpl()
    {
        manager = new ValidatorManagerImpl();
        manager.RegisterValidator(new EnumValidator());
    }
}
