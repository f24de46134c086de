/*
 * Shared keys and display texts for extracting translatable resources: the Name and Description
 * property keys, their labels, and a label for the query metadata.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.base;

public class ExtractConstant {

    public final static String KEY_NAME="Name";
    public final static String KEY_DESCRIPTION="Description";

    public final static String RESOURCE_DESCRIPTION_NAME="名称";
    public final static String RESOURCE_DESCRIPTION_DESCRIPTION="描述";
    public final static String QDP_DESCRIPTION_NAME="查询元数据";
}
