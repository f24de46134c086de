/*
 * Registry of category adapters kept both in registration order and by category id. Registration
 * runs under a lock shared by all instances. Lookups read the map directly, and the list view
 * handed out is read-only but shows later additions.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.Collections;
import java.util.HashMap;

public final class SchemaCategoryServiceImpl implements ISchemaCategoryService
{
	private static final Object locker = new Object();
	private java.util.List<ISchemaCategoryAdapter> items = new java.util.ArrayList<ISchemaCategoryAdapter>();
	private java.util.Map<String, ISchemaCategoryAdapter> itemMap = new HashMap<String, ISchemaCategoryAdapter>();

	public final void RegisterCategoryAdapter(ISchemaCategoryAdapter category)
	{
		AddItem(category);
	}

	public final ISchemaCategoryAdapter GetCategoryAdapter(String categoryId)
	{
		// Returns null for an unknown id.
		return itemMap.get(categoryId);
	}

	public final java.util.List<ISchemaCategoryAdapter> GetCategoryAdapters()
	{
		return Collections.unmodifiableList(items);
	}

	private SchemaCategoryServiceImpl AddItem(ISchemaCategoryAdapter category)
	{
		synchronized (locker)
		{
			if (category == null)
			{
				throw new RuntimeException("category is null.");
			}
    
			String categoryId = category.GetSchemaCategoryId();
    
			// Same id again: an adapter of the same class is ignored and the first instance is
			// kept, while a different class throws.
			if (itemMap.containsKey(categoryId))
			{
				ISchemaCategoryAdapter existAdapter = itemMap.get(categoryId);
				if (category.getClass() != existAdapter.getClass())
				{
					throw new RuntimeException(String.format("already exists category: %1$s.", categoryId));
				}
				return this;
			}
    
			items.add(category);
			itemMap.put(categoryId, category);
		}
		return this;
	}
}
