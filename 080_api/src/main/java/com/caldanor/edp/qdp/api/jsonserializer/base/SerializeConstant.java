/*
 * Lists the property keys used when query definitions are read and written, grouped by the kind of
 * object they belong to: the query object header, mappings, data sources, field and parameter
 * maps, data rights, associations, parameters, filters, enum values, validations, determinations,
 * query properties, query nodes, process units and their actions. Many constants in different
 * groups share one string, such as "ID", "Code" or "Name", so a key only has meaning inside the
 * object being handled. NODE_TYPE is the key both abstract serializer bases use in writeNodeType.
 */
package com.caldanor.edp.qdp.api.jsonserializer.base;

public class SerializeConstant {
  /**
   * Changing this value changes the key that writeNodeType in both base classes writes for any
   * node.
   */
  public static final String NODE_TYPE = "NodeType";
  public static final String ID = "ID";
  public static final String CODE = "Code";
  public static final String NAME = "Name";

  public static final String NAMESPACE_PREFIX = "NamespacePrefix";
  /**
   * VO_ID is "VOID" in capitals while the ParamVo keys below end in "Id", "Name" and "Code" in
   * mixed case, so copy the constant rather than retyping the string.
   */
  public static final String VO_ID = "VOID";
  public static final String PARAM_VO_ID = "ParamVoId";
  public static final String PARAM_VO_NAME = "ParamVoName";
  public static final String PARAM_VO_CODE = "ParamVoCode";
  public static final String IS_SHARE_PARAM_VO = "IsShareParamVo";
  public static final String QOMANAGER = "QOManagerCode";

  /**
   * MAPPING_TARGET_QUERY_PROPERTY_ID, FIELD_MAPS_TARGET_PROPERTY_ID and
   * PARAM_MAPS_TARGET_PROPERTY_ID all hold "TargetQueryPropertyID", and the mapping source keys
   * reuse the field map strings.
   */
  public static final String MAPPINGS = "Mappings";
  public static final String MAPPING_SOURCE_BE_ID = "SourceBEID";
  public static final String MAPPING_SOURCE_OBJECT_ID = "SourceObjectID";
  public static final String MAPPING_SOURCE_ELEMENT_ID = "SourceElementID";
  public static final String MAPPING_TARGET_QUERY_PROPERTY_ID = "TargetQueryPropertyID";

  /**
   * DATA_SOURCES is the outer key; the DATA_SOURCES_ keys after it repeat the generic ID, CODE and
   * NAME values, and DATA_SOURCES_JOIN_TYPE is the same "JoinType" as ASSOCIATION_BES_JOIN_TYPE.
   */
  public static final String DATA_SOURCES = "DataSources";
  public static final String DATA_SOURCES_DATA_SRC_TYPE = "DataSrcType";
  public static final String DATA_SOURCES_ID = "ID";
  public static final String DATA_SOURCES_CODE = "Code";
  public static final String DATA_SOURCES_NAME = "Name";
  public static final String DATA_SOURCES_SU = "SU";
  public static final String DATA_SOURCES_JOIN_TYPE = "JoinType";
  public static final String DATA_SOURCES_DESCRIPTION = "Description";
  public static final String DATA_SOURCES_CONDITION = "Condition";
  public static final String DATA_SOURCES_TARGET_ID = "TargetID";

  /**
   * FIELD_MAP_SOURCE_UDT_INFOS is spelled with FIELD_MAP_ rather than FIELD_MAPS_ like the rest of
   * the group, and its value "SourceUdtInfos" is shared with DATA_RIGHT_SET_SOURCE_UDT_INFOS and
   * FILTER_INFO_SOURCE_UDT_INFOS.
   */
  public static final String FIELD_MAPS = "FieldMaps";
  public static final String FIELD_MAPS_ID = "ID";
  public static final String FIELD_MAPS_DATASRC_FIELD_ID = "DataSrcFieldID";
  public static final String FIELD_MAPS_DATASRC_FIELD_NAME = "DataSrcFieldName";
  public static final String FIELD_MAPS_TARGET_PROPERTY_ID = "TargetQueryPropertyID";
  public static final String FIELD_MAPS_MAP_TYPE = "MapType";
  public static final String FIELD_MAPS_SOURCE_ELEMENT_ID = "SourceElementID";
  public static final String FIELD_MAPS_SOURCE_OBJECT_ID = "SourceObjectID";
  public static final String FIELD_MAPS_CONST_VALUE = "ConstValue";
  public static final String FIELD_MAPS_EXPRESS = "Express";
  public static final String FIELD_MAP_SOURCE_UDT_INFOS = "SourceUdtInfos";

  /**
   * Parameter map keys reuse the field map strings for ID, TargetQueryPropertyID, MapType,
   * SourceElementID, ConstValue and Express; this group has no DataSrcField, SourceObjectID or
   * SourceUdtInfos key.
   */
  public static final String PARAM_MAPS = "ParamMaps";
  public static final String PARAM_MAPS_ID = "ID";
  public static final String PARAM_MAPS_TARGET_PROPERTY_ID = "TargetQueryPropertyID";
  public static final String PARAM_MAPS_MAP_TYPE = "MapType";
  public static final String PARAM_MAPS_SOURCE_ELEMENT_ID = "SourceElementID";
  public static final String PARAM_MAPS_CONST_VALUE = "ConstValue";
  public static final String PARAM_MAPS_EXPRESS = "Express";

  public static final String DATA_RIGHT_SET = "DataRightSet";
  public static final String DATA_RIGHT_SET_ID = "ID";

  public static final String DATA_RIGHT_SET_ELEMENT_ID = "ElementID";
  public static final String DATA_RIGHT_SET_ELEMENT_NAME = "ElementName";
  public static final String DATA_RIGHT_SET_DATA_RIGHT_OBJECT = "DataRightObject";
  public static final String DATA_RIGHT_SET_DATA_RIGHT_OBJECT_NAME = "DataRightObjectName";
  public static final String DATA_RIGHT_SET_DATA_RIGHT_FIELD = "DataRightField";
  public static final String DATA_RIGHT_SET_SOURCE_OBJECT_ID = "SourceObjectID";
  public static final String DATA_RIGHT_SET_SOURCE_UDT_INFOS = "SourceUdtInfos";

  public static final String ASSOCIATION_BES = "AssociationBEs";
  public static final String ASSOCIATION_BES_ID = "ID";
  /**
   * The association keys "SourceObjectId", "TargetBEId" and "TargetObjectId" end in a lowercase d,
   * unlike "SourceObjectID" in the mapping, field map, data right and filter groups, so the two
   * spellings are different strings.
   */
  public static final String ASSOCIATION_BE_SOURCEOBJECTID = "SourceObjectId";
  public static final String ASSOCIATION_BE_TARGETBEID  = "TargetBEId";
  public static final String ASSOCIATION_BE_TARGETBENAME  = "TargetBEName";
  public static final String ASSOCIATION_BE_TARGETOBJECTID  = "TargetObjectId";
  public static final String ASSOCIATION_BES_JOIN_TYPE = "JoinType";
  public static final String ASSOCIATION_BE_CONDITIONTEXT = "ConditionText";
  public static final String ASSOCIATION_BE_FILTERCONDITION = "FilterCondition";

  public static final String ASSOCIATION_CONDITIONS = "AssociationConditions";
  public static final String ASSOCIATION_CONDITION_ID = "ID";
  public static final String ASSOCIATION_CONDITION_SOURCE_ELEMENT_ID = "SourceElementID";
  public static final String ASSOCIATION_CONDITION_TARGET_ELEMENT_ID = "TargetElementID";

    public static final String EXTERNAL_PARAMETERS = "ExternalParameters";
    public static final String INTERNAL_PARAMETERS = "InternalParameters";

  public static final String VALIDATIONS = "Validations";
  /**
   * PU_COLLECTION and PROCESS_UNIT_PU_COLLECTION further down both hold "PUCollection", so either
   * constant yields the same key.
   */
  public static final String QO_DETERMINATIONS = "Determinations";
  public static final String PU_COLLECTION = "PUCollection" ;
  /**
   * Same text as NodeTypeConstant.QUERY_NODE, although the two constants live in separate classes
   * and change independently.
   */
  public static final String QUERY_NODE = "QueryNode";

  public static final String QUERY_NODE_CONTAINELEMENTS = "ContainElements";

  public static final String QUERY_NODE_QUERY_UNIT_ID = "QueryUnitID";
  public static final String QUERY_NODE_ACTUAL_QUERY_PROPERTIES = "ActualQueryProperties";
  public static final String QUERY_PARAMETER_ID = "ID";
  /**
   * Parameter code and name use "ParamCode" and "ParamName" rather than the generic "Code" and
   * "Name", while the parameter ID stays "ID"; the description key is "ParamDescription".
   */
  public static final String QUERY_PARAMETER_CODE = "ParamCode";
  public static final String QUERY_PARAMETER_NAME = "ParamName";
  public static final String QUERY_PARAMETER_TYPE = "ParameterType";

  public static final String QUERY_PARAMETER_ASSEMBLY = "Assembly";
  public static final String QUERY_PARAMETER_CLASSNAME = "ClassName";
  public static final String QUERY_PARAMETER_CDT_ID = "CdtID";
  public static final String QUERY_PARAMETER_CDT_NAME = "CdtName";
  public static final String QUERY_PARAMETER_IS_UDT = "IsUdt";

  public static final String QUERY_PARAMETER_MODE = "ParameterMode";
  public static final String QUERY_PARAMETER_DESCRPTION = "ParamDescription";
  public static final String QUERY_PARAMETER_OBJECTTYPE = "ObjectType";
  public static final String QUERY_PARAMETER_LENGTH = "Length";
  public static final String QUERY_PARAMETER_PRECISION = "Precision";
  public static final String QUERY_PARAMETER_DEFAULT_VALUE = "DefaultValue";
  public static final String QUERY_PARAMETER_PARENT_ID = "ParentId";
  public static final String QUERY_PARAMETER_IS_COMPLEX_UDT = "IsComplexUdt";
  public static final String QUERY_PARAMETER_SRC_TYPE = "SrcType";

  public static final String FILTER_INFO = "FilterInfo";
  public static final String FILTER_INFO_DATASRC_ID = "DataSrcID";
  public static final String FILTER_INFO_ACTUAL_FORMAL_PARAMETER = "ActualFormalParameter";
  public static final String FILTER_INFO_SOURCE_OBJECT_ID = "SourceObjectID";
  public static final String FILTER_INFO_SOURCE_OBJECT_NAME = "SourceObjectName";
  public static final String FILTER_INFO_SOURCE_ELEMENT_ID = "SourceElementID";
  public static final String FILTER_INFO_SOURCE_ELEMENT_NAME = "SourceElementName";
  public static final String FILTER_INFO_SOURCE_UDT_INFOS = "SourceUdtInfos";
  public static final String FILTER_INFO_SHOW_OTHER_INFOS_NAMES = "ShowOtherInfosNames";
  public static final String FILTER_INFO_COMPARE_TYPE = "CompareType";
  public static final String FILTER_INFO_OTHER_INFOS = "OtherInfos";

  public static final String CONTAIN_ENUM_VALUES = "ContainEnumValues";
  public static final String PARAM_ENUM_VALUE_VALUE = "Value";
  public static final String PARAM_ENUM_VALUE_NAME = "Name";
  public static final String PARAM_ENUM_VALUE_INDEX = "Index";
  public static final String PARAM_ENUM_VALUE_STRING_INDEX = "StringIndex";
  public static final String PARAM_ENUM_VALUE_IS_DEFAULT_ENUM = "IsDefaultEnum";

  /**
   * Validation and determination keys match for ID, Code, Name, Description and CustomAction;
   * validations add TriggerType where determinations add ExecuteCondition. QO_DTM_TRIGGER_TYPE and
   * PU_DTM_TRIGGER_TYPE below are also "TriggerType", and CUSTOM_UNIT_CUSTOM_ACTION and
   * EXECUTE_CONDITION_ACTION are also "CustomAction".
   */
  public static final String VALIDATION_ID = "ID";
  public static final String VALIDATION_CODE = "Code";
  public static final String VALIDATION_NAME = "Name";
  public static final String VALIDATION_DESCRIPTION = "Description";
  public static final String VALIDATION_TRIGGER_TYPE = "TriggerType";
  public static final String VALIDATION_ACTION = "CustomAction";


  public static final String DETERMINATION_ID = "ID";
  public static final String DETERMINATION_CODE = "Code";
  public static final String DETERMINATION_NAME = "Name";
  public static final String DETERMINATION_DESCRIPTION = "Description";
  public static final String DETERMINATION_EXECUTE_CONDITION = "ExecuteCondition";
  public static final String DETERMINATION_ACTION = "CustomAction";

  /**
   * EXECUTE_CONDITION_TYPE and EXECUTE_CONDITION_SELF_TYPE both hold "ExecuteConditionType".
   * CMP_EXECUTE_CONDITION_COMPONENT_ID is "ComponentID" while ACTION_COMPONENT_ID is
   * "ComponentId", so those two cannot stand in for each other.
   */
  public static final String EXECUTE_CONDITION_TYPE = "ExecuteConditionType";
  public static final String CMP_EXECUTE_CONDITION_COMPONENT_ID = "ComponentID";
  public static final String CMP_EXECUTE_CONDITION_COMPONENT_NAME = "ComponentName";
  public static final String EXP_EXECUTE_CONDITION_EXPRESSION_STRING = "ExpressionString";

  public static final String QO_DTM_TRIGGER_TYPE = "TriggerType";
  public static final String PU_DTM_TRIGGER_TYPE = "TriggerType";
  public static final String PU_DTM_TYPE = "Type";

  /**
   * Query properties use "UdtID" and "UdtName", where parameters use "CdtID" and "CdtName" through
   * QUERY_PARAMETER_CDT_ID and QUERY_PARAMETER_CDT_NAME.
   */
  public static final String QUERY_PROPERTY_ID = "ID";
  public static final String QUERY_PROPERTY_CODE = "Code";
  public static final String QUERY_PROPERTY_NAME = "Name";
  public static final String QUERY_PROPERTY_MDATA_TYPE = "MDataType";
  public static final String QUERY_PROPERTY_LABELID = "LabelID";
  public static final String QUERY_PROPERTY_GROUPING = "Grouping";
  public static final String QUERY_PROPERTY_AGGREGATE_FUNCTION = "AggregateFunction";
  public static final String QUERY_PROPERTY_OBJECT_TYPE = "ObjectType";
  public static final String QUERY_PROPERTY_LENGTH = "Length";
  public static final String QUERY_PROPERTY_PRECISION = "Precision";
  public static final String QUERY_PROPERTY_DEFAULT_VALUE = "DefaultValue";
  public static final String QUERY_PROPERTY_ASSEMBLY = "Assembly";
  public static final String QUERY_PROPERTY_CLASS_NAME = "ClassName";
  public static final String QUERY_PROPERTY_UDT_ID = "UdtID";
  public static final String QUERY_PROPERTY_UDT_NAME = "UdtName";


  /**
   * QUERY_NODE_BE_CODE and QUERY_NODE_BE_NAME repeat the generic "Code" and "Name", and
   * BizEntityID ends in capital ID.
   */
  public static final String QUERY_NODE_BE_CODE = "Code";
  public static final String QUERY_NODE_BE_NAME = "Name";
  public static final String QUERY_NODE_IS_BE = "IsBe";
  public static final String QUERY_NODE_BIZ_ENTITY_NAME = "BizEntityName";
  public static final String QUERY_NODE_BIZ_ENTITY_ID = "BizEntityID";

  /**
   * PU_EXECUTE_CONDITION has the same value as DETERMINATION_EXECUTE_CONDITION, and
   * PU_DETERMINATIONS the same as QO_DETERMINATIONS, both "Determinations".
   */
  public static final String PU_ID = "ID" ;
  public static final String PU_CODE = "Code" ;
  public static final String PU_NAME = "Name" ;
  public static final String PU_DESCRIPTION = "Description" ;
  public static final String PU_PARAMETERS = "Parameters" ;
  public static final String PU_EXECUTE_CONDITION = "ExecuteCondition" ;
  public static final String PU_DETERMINATIONS = "Determinations" ;

  public static final String QU_RESULT_TYPE = "ResultType" ;
  public static final String QU_RESULT_VARIANT = "ResultVariant" ;
  public static final String SELECT_STATEMENT = "SelectStatement" ;

  public static final String MODIFY_BQLS = "Bqls" ;
  public static final String MODIFY_STATEMENTS = "ModifyStatements" ;

  public static final String BQL_ITEM_ID = "ID" ;
  public static final String BQL_ITEM_STATEMENT = "BqlStatements" ;
  public static final String BQL_ITEM_BQL = "Bql" ;
  public static final String BQL_ITEM_DESCRIPTION = "Description" ;
  public static final String CUSTOM_UNIT_CUSTOM_ACTION = "CustomAction" ;

  public static final String PROCESS_UNIT_GROUP = "ProcessUnitGroup" ;

  public static final String PROCESS_UNIT_PU_COLLECTION= "PUCollection" ;
  /**
   * "ISParallel" has two leading capitals, unlike other flag keys such as "IsBe", "IsUdt" and
   * "IsGenerate".
   */
  public static final String PROCESS_UNIT_IS_PARALLEL= "ISParallel" ;
  public static final String EXECUTE_CONDITION_SELF_TYPE = "ExecuteConditionType" ;
  public static final String EXECUTE_CONDITION_ACTION = "CustomAction" ;
  public static final String EXECUTE_CONDITION_EXPRESS = "Express" ;

  /**
   * The action keys repeat the generic ID, Code and Name, and ACTION_AUTO_GENERATE is stored under
   * "IsGenerate".
   */
  public static final String ACTION_ID = "ID" ;
  public static final String ACTION_CODE = "Code" ;
  public static final String ACTION_NAME = "Name" ;
  public static final String ACTION_DESCRIPTION = "Description" ;
  public static final String ACTION_COMPONENT_ID = "ComponentId" ;
  public static final String ACTION_COMPONENT_NAME = "ComponentName" ;
  public static final String ACTION_AUTO_GENERATE = "IsGenerate" ;
  /**
   * This constant is named after its own value rather than in the upper-case style around it, so
   * refer to it by exactly that name.
   */
  public static final String QueryUnitProperties = "QueryUnitProperties" ;

}
