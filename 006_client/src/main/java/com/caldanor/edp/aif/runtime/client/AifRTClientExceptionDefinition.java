/*
 * Defines the string codes that identify each client runtime error, and
 * AifRtClientUtils.getException maps every one of them to an AifRTClientException. Because they
 * are compile-time constants they can serve as case labels there, and a new code needs its own
 * case or it falls to the default.
 */
package com.caldanor.edp.aif.runtime.client;

public class AifRTClientExceptionDefinition
{
	public static final String CAN_NOT_DELETE_ERROR = "EDP_Aif_RuntimeClientImpl_0001";
	public static final String NO_SUPPORT_BIZACTIONTYPE_ERROR = "EDP_Aif_RuntimeClientImpl_0002";
	/**
	 * For this code, WRITEBACK_BIZACTIONTYPE_ERROR and NO_MAPPING_RULE_CCMP, getException fetches
	 * a localized message from the international manager, so parameters passed with them are not
	 * used.
	 */
	public static final String CREATION_BIZACTIONTYPE_ERROR = "EDP_Aif_RuntimeClientImpl_0003";
	public static final String WRITEBACK_BIZACTIONTYPE_ERROR = "EDP_Aif_RuntimeClientImpl_0004";
	public static final String CREATION_MAPPING_RESULT_IS_NULL_ERROR = "EDP_Aif_RuntimeClientImpl_0005";
	public static final String NO_MAPPING_RULE_CCMP = "EDP_Aif_RuntimeClientImpl_0006";
	public static final String LOCK_IS_ACQUIRED_ERROR = "EDP_Aif_RuntimeClientImpl_0007";
	public static final String VARIABLE_IS_NULL_ERROR = "EDP_Aif_RuntimeClientImpl_0008";
	public static final String NOT_IMPLEMENTED_IBEEVENTROUTER_IBEEVENTROUTERCLASS_ERROR = "EDP_Aif_RuntimeClientImpl_0009";
	public static final String NOT_IMPLEMENTED_IBEEVENTROUTERCLASS_ERROR = "EDP_Aif_RuntimeClientImpl_0010";
	/**
	 * This code, METHOD_NOT_FOUND_ERROR, MULTITHREADING_ERROR and DATAID_PATH_FORMT_ERROR are
	 * built with bizException false, and all others with true.
	 */
	public static final String BIZCONTEXT_NOT_FOUND_ERROR = "EDP_Aif_RuntimeClientImpl_0011";
	public static final String METHOD_NOT_FOUND_ERROR = "EDP_Aif_RuntimeClientImpl_0012";
	public static final String METADATA_BY_ID_NOT_FOUND_ERROR = "EDP_Aif_RuntimeClientImpl_0013";
	public static final String VO_METADATA_BY_ID_NOT_FOUND_ERROR = "EDP_Aif_RuntimeClientImpl_0014";
	public static final String NOT_IMPLEMENTED_IBIZEVENTAGENT_ERROR = "EDP_Aif_RuntimeClientImpl_0015";
	public static final String NOT_IMPLEMENTED_ICREATIONMAPPINGCOMPONENT_ERROR = "EDP_Aif_RuntimeClientImpl_0016";
	public static final String NOT_IMPLEMENTED_IWRITEBACKMAPPINGCOMPONENT_ERROR = "EDP_Aif_RuntimeClientImpl_0017";
	public static final String NOT_IMPLEMENTED_ICREATIONACTIONAGENT_ERROR = "EDP_Aif_RuntimeClientImpl_0018";
	public static final String NOT_IMPLEMENTED_IWRITEBACKACTIONAGENT_ERROR = "EDP_Aif_RuntimeClientImpl_0019";
	public static final String NEW_INSTANCE_BY_CLASSNAME_ERROR = "EDP_Aif_RuntimeClientImpl_0020";
	public static final String MULTITHREADING_ERROR = "EDP_Aif_RuntimeClientImpl_0021";

	/**
	 * Values must stay unique, since two constants with the same value would become duplicate case
	 * labels in getException and fail to compile.
	 */
	public static final String DATAID_PATH_FORMT_ERROR = "EDP_Aif_RuntimeClientImpl_0022";
}
