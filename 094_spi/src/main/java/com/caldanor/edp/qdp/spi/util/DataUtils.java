/*
 * Copies a query result row into a new CommonQOData by walking the source's property names and
 * setting each value under the same name.
 */
package com.caldanor.edp.qdp.spi.util;

import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;

public class DataUtils {
    public static IQOData copyToCommonData(IQOData item)
    {
        IQOData result= new CommonQOData();
        for (String propertyName : item.getPropertyNames())
        {
            result.setValue(propertyName, item.getValue(propertyName));
        }
        return result;
    }
}
