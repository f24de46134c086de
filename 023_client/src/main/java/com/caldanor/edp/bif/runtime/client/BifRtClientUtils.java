/*
 * Turns an error code into a ready exception for the runtime client. getException matches the code
 * against the constants in BifRtClientExceptionDefinition and builds a BifRtClientException
 * carrying that code, the message parameters and the cause. The exception is returned, not thrown,
 * so callers write throw BifRtClientUtils.getException(...). The metadata id declared here is the
 * one BifRtClientException passes as its message resource id.
 */
package com.caldanor.edp.bif.runtime.client;


public class BifRtClientUtils {
    /**
     * The BifRtClientException constructor passes this as the message resource id for every client
     * error.
     */
    public static final String BIF_RTCLIENT_ERROR_RESOURCE_METADATAID = "d1b2d5f6-41c0-4ed3-ba16-cdead90d81c4";

    //region 针对于不同异常进行初始化
    public static final RuntimeException getException(String exceptionCode, Exception innerException, String[] exceptionParams) {
        // A switch on a String compares with equals, so the code must match a constant's text
        // exactly; a null code throws NullPointerException here before any case is tried.
        switch (exceptionCode) {
            case BifRtClientExceptionDefinition.UNSUPPORT_METHOD_ERROR:
                // Each case builds the exception with the same constant it matched, so the result
                // carries the input code; for example code 0002 with params p and cause e yields a
                // non-business exception with code 0002, params p and cause e.
                return new BifRtClientException(BifRtClientExceptionDefinition.UNSUPPORT_METHOD_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.CP_NOTFOUND_BYID_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.CP_NOTFOUND_BYID_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.WP_NOTFOUND_BYID_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.WP_NOTFOUND_BYID_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.BILLPROCESS_NOTFOUND_BYBIZEVENTID_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.BILLPROCESS_NOTFOUND_BYBIZEVENTID_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.BILLPROCESS_MULTITYFOUND_BYBIZEVENTID_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.BILLPROCESS_MULTITYFOUND_BYBIZEVENTID_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.BUILD_INSTANTIATION_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.BUILD_INSTANTIATION_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IMAPPINGASSOCIATIONQUERY_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IMAPPINGASSOCIATIONQUERY_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IMAPPINGCONDITIONCOMPONENT_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IMAPPINGCONDITIONCOMPONENT_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IBEEVENTROUTER_IBEEVENTROUTERCLASS_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IBEEVENTROUTER_IBEEVENTROUTERCLASS_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.SAVE_COMPONENT_CONTENT_IS_NULL_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.SAVE_COMPONENT_CONTENT_IS_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.MAPPING_COMPONENT_CONTENT_IS_NULL_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.MAPPING_COMPONENT_CONTENT_IS_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.MAPPING_RULE_IS_NULL_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.MAPPING_RULE_IS_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.MAPPING_COMPONENT_IS_NULL_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.MAPPING_COMPONENT_IS_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.SAVE_COMPONENT_IS_NULL_ERROR:
                return new BifRtClientException(BifRtClientExceptionDefinition.SAVE_COMPONENT_IS_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtClientExceptionDefinition.VO_ENTITYDATA_IS_NULL_ERROR:
                // Only this case passes true for the business flag; every other case and the
                // default pass false.
                return new BifRtClientException(BifRtClientExceptionDefinition.VO_ENTITYDATA_IS_NULL_ERROR, exceptionParams, innerException, true);
            default:
                // An unknown code is not kept: the result reports 0001, the unsupported-method
                // code, with the given params and cause, so getException("X", e, p) yields an
                // exception with code 0001.
                return new BifRtClientException(BifRtClientExceptionDefinition.UNSUPPORT_METHOD_ERROR, exceptionParams, innerException, false);
        }

    }

}
