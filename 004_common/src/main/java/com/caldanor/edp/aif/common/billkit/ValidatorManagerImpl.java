/*
 * Package-private manager that records, for each registered validator, its class in a list and its
 * keyword-to-type-name pair in a map. The validator instances themselves are not kept.
 */
package com.caldanor.edp.aif.common.billkit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

final class ValidatorManagerImpl implements IValidatorManager
{
	private static final Object locker = new Object();
	private java.util.List<Type> list = new ArrayList<Type>();
	private java.util.Map<String, String> map = new HashMap<String, String>();

	public final IValidatorManager RegisterValidator(IValidator validator)
	{
		// Appends at the end, since the insert index equals the current list size.
		return RegisterImpl(validator, list.size());
	}

	public final String GetValidatorTypeName(String keywordName)
	{
		// Returns null for an unregistered keyword.
		return map.get(keywordName);
	}

	private ValidatorManagerImpl RegisterImpl(IValidator validator, int index)
	{
		synchronized (locker)
		{
			if (validator == null)
			{
				throw new RuntimeException("validator is null.");
			}
    
			String keywordName = validator.GetKeywordName();
    
			// The same keyword with the same class type name is ignored, and any other class
			// throws.
			if (map.containsKey(keywordName))
			{
				String exist = map.get(keywordName);
				if (!validator.getClass().getTypeName().equals(exist))
				{
					throw new RuntimeException(String.format("already exists validator: %1$s.", keywordName));
				}
				return this;
			}
    
			list.add(index, validator.getClass());
			map.put(keywordName, validator.getClass().getTypeName());
		}
		return this;
	}
}
