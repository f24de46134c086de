/*
 * Defines the fifteen error codes of the runtime client as string constants, which
 * BifRtClientUtils.getException switches on to build the matching exception.
 */
package com.caldanor.edp.bif.runtime.client;

/**
 * Codes run from 0001 to 0015 in declaration order; a new code needs its own case in getException,
 * or getException reports it as 0001.
 */
public class BifRtClientExceptionDefinition {
    /**
     * Also the fallback code: getException reports this code for any code it does not recognise.
     */
    public static final String UNSUPPORT_METHOD_ERROR = "EDP_Bif_RuntimeClientImpl_0001";
    public static final String CP_NOTFOUND_BYID_ERROR = "EDP_Bif_RuntimeClientImpl_0002";
    public static final String WP_NOTFOUND_BYID_ERROR = "EDP_Bif_RuntimeClientImpl_0003";
    public static final String BILLPROCESS_NOTFOUND_BYBIZEVENTID_ERROR = "EDP_Bif_RuntimeClientImpl_0004";
    public static final String BILLPROCESS_MULTITYFOUND_BYBIZEVENTID_ERROR = "EDP_Bif_RuntimeClientImpl_0005";
    public static final String BUILD_INSTANTIATION_ERROR = "EDP_Bif_RuntimeClientImpl_0006";
    public static final String NOT_IMPLEMENTED_IMAPPINGASSOCIATIONQUERY_ERROR = "EDP_Bif_RuntimeClientImpl_0007";
    public static final String NOT_IMPLEMENTED_IMAPPINGCONDITIONCOMPONENT_ERROR = "EDP_Bif_RuntimeClientImpl_0008";
    public static final String NOT_IMPLEMENTED_IBEEVENTROUTER_IBEEVENTROUTERCLASS_ERROR = "EDP_Bif_RuntimeClientImpl_0009";
    public static final String SAVE_COMPONENT_CONTENT_IS_NULL_ERROR = "EDP_Bif_RuntimeClientImpl_0010";
    public static final String MAPPING_COMPONENT_CONTENT_IS_NULL_ERROR = "EDP_Bif_RuntimeClientImpl_0011";
    public static final String MAPPING_RULE_IS_NULL_ERROR = "EDP_Bif_RuntimeClientImpl_0012";
    public static final String MAPPING_COMPONENT_IS_NULL_ERROR = "EDP_Bif_RuntimeClientImpl_0013";
    public static final String SAVE_COMPONENT_IS_NULL_ERROR = "EDP_Bif_RuntimeClientImpl_0014";
    /**
     * The only code for which getException marks the exception as a business exception.
     */
    public static final String VO_ENTITYDATA_IS_NULL_ERROR = "EDP_Bif_RuntimeClientImpl_0015";
}
