/*
 * Registry of schema category adapters, looked up singly by category id or listed together.
 */
package com.caldanor.edp.aif.common.billkit;

public interface ISchemaCategoryService
{
    void RegisterCategoryAdapter(ISchemaCategoryAdapter service);

    ISchemaCategoryAdapter GetCategoryAdapter(String categoryId);

    java.util.List<ISchemaCategoryAdapter> GetCategoryAdapters();
}
