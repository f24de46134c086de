package com.caldanor.edp.qdp.api.i18nresource;

/**
 * String constants for building resource keys: the type names become the key's second segment and
 * the Name and Description keys its last.
 */
public class I18nConstant {
    public static final String METADATA_TYPE = "QO";
    public static final String EXTERNAL_TYPE = "ExternalParameter";
    public static final String INTERNAL_TYPE = "InternalParameter";
    public static final String QUERYNODE_TYPE = "QueryNode";
    public static final String VALIDATION_TYPE = "Validation";
    public static final String DETERMINATION_TYPE = "Determination";
    public static final String PROCESSUNIT_TYPE = "ProcessUnit";
    public static final String BQLITEM_TYPE = "BqlItem";
    /**
     * These two values are also the cases matched in the injectors' switch statements.
     */
    public static final String KEY_NAME = "Name";
    public static final String KEY_DESCRIPTION = "Description";
}
