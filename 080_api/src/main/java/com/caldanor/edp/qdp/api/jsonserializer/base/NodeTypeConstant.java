/*
 * Holds the string names that mark which kind of query-definition node an object is, from the
 * query object itself down to parameters, mappings, process units and their custom actions. Each
 * value is plain text, so editing one changes what any code that compares or writes that constant
 * sees.
 */
package com.caldanor.edp.qdp.api.jsonserializer.base;

public class NodeTypeConstant {
    public static final String QUERY_OBJECT = "QueryObject";
    public static final String DATA_SOURCE = "DataSource";
    public static final String MAPPING = "Mappingold";
    /**
     * The value "Mapping" belongs to FIELD_MAP, not to this constant, so code that matches a node
     * typed "Mapping" has to use FIELD_MAP.
     */
    public static final String EXTERNAL_PARAMETER = "ExternalParameter";
    public static final String INTERNAL_PARAMETER = "InternalParameter";
    public static final String VALIDATION = "QOValidation";
    public static final String FIELD_MAP = "Mapping";
    public static final String PARAM_MAP = "ParamMapping";
    public static final String DATA_RIGHT_ITEM = "DataRightItem";
    public static final String ASSOCIATION_BE = "AssociationBE";
    public static final String ASSOCIATION_CONDITION = "AssociationCondition";
    public static final String FILTER_INFO = "FilterInfo";
	public static final String QO_DETERMINATION = "QODetermination";
	public static final String PU_DETERMINATION = "PUDetermination";
	public static final String EXECUTE_CONDITION = "ExecuteCondition";
	public static final String QUERY_NODE = "QueryNode";
    public static final String QUERY_PROPERTY = "QueryProperty";
    public static final String PARAM_ENUM_VALUE = "ParamEnumValue";
    public static final String BEFORE_UNIT_EXECUTE ="BeforeUnitExecute";
    public static final String AFTER_UNIT_EXECUTE = "AfterUnitExecute";
    public static final String MODIFY_UNIT = "ModifyUnit";
	public static final String BQL_ITEM = "BqlItem";
	public static final String QUERY_UNIT = "QueryUnit";
	public static final String CUSTOM_UNIT = "CustomControllerUnit";
	public static final String BUILT_IN_UNIT = "BuiltinQueryDatasrcUnit";
	/**
	 * Several values from here on end in CmpInfo and differ from their constant names, e.g.
	 * EXECUTE_ACTION is "QdpConditionCmpInfo", so compare against the constant rather than a
	 * guessed string.
	 */
	public static final String CUSTOM_UNIT_CUSTOM_ACTION = "ProcessUnitCmpInfo";
	public static final String CREATE_TMP_TABLE_UNIT = "CreateTmpTableUnit";
	public static final String PROCESS_UNIT_GROUP = "ProcessUnitGroup";
	public static final String EXECUTE_ACTION = "QdpConditionCmpInfo";
	public static final String QO_DTM_ACTION = "QODeterminationCmpInfo";
	public static final String PU_DTM_ACTION = "PUDeterminationCmpInfo";
	public static final String QO_VLD_ACTION = "QOValidationCmpInfo";


}
