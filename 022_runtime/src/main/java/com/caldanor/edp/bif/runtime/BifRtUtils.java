/*
 * Holds the error-resource id shared by every BifRtException and a factory that turns an error
 * code into a ready exception. Callers pass a code from BifRtExceptionDefinition, message
 * parameters and a cause. The factory returns the exception instead of throwing it, so the call
 * site writes the throw itself.
 */
package com.caldanor.edp.bif.runtime;

public class BifRtUtils {
    /**
     * The BifRtException constructor passes this resource metadata id to its base class for every
     * error code. Changing it affects all exceptions this module raises.
     */
    public static final String BIF_RT_ERROR_RESOURCE_METADATAID = "58644c50-a8fc-432b-8066-eb1ca29f21f0";

    /**
     * Every branch builds a non-business BifRtException (bizException false) and hands the
     * parameters and cause straight to its constructor.
     */
    public static final RuntimeException getException(String exceptionCode, Exception innerException, String[] exceptionParams) {
        // A switch on a String calls hashCode and equals on it, so a null exceptionCode throws
        // NullPointerException here instead of reaching default.
        switch (exceptionCode) {
            case BifRtExceptionDefinition.CP_BYID_NULL_ERROR:
                return new BifRtException(BifRtExceptionDefinition.CP_BYID_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.CP_BYCODE_ENABLED_NULL_ERROR:
                return new BifRtException(BifRtExceptionDefinition.CP_BYCODE_ENABLED_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.CP_BYID_ENABLED_NULL_ERROR:
                return new BifRtException(BifRtExceptionDefinition.CP_BYID_ENABLED_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.WP_BYID_NULL_ERROR:
                return new BifRtException(BifRtExceptionDefinition.WP_BYID_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.WP_BYCODE_NULL_ERROR:
                return new BifRtException(BifRtExceptionDefinition.WP_BYCODE_NULL_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.CP_NOT_EXIST_BY_CR_ID_ERROR:
                return new BifRtException(BifRtExceptionDefinition.CP_NOT_EXIST_BY_CR_ID_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.CP_NOT_EXIST_BY_BIZACTIONID_ERROR:
                return new BifRtException(BifRtExceptionDefinition.CP_NOT_EXIST_BY_BIZACTIONID_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.WP_NOT_EXIST_BY_WRID_ERROR:
                return new BifRtException(BifRtExceptionDefinition.WP_NOT_EXIST_BY_WRID_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.WP_NOT_EXIST_BY_BIZACTIONID_ERROR:
                return new BifRtException(BifRtExceptionDefinition.WP_NOT_EXIST_BY_BIZACTIONID_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.MAPPINGMODEENTITY_NOT_EXIST_BY_GENERALTEXTID_ERROR:
                return new BifRtException(BifRtExceptionDefinition.MAPPINGMODEENTITY_NOT_EXIST_BY_GENERALTEXTID_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.SAVEMODEENTITY_NOT_EXIST_BY_GENERALTEXTID_ERROR:
                return new BifRtException(BifRtExceptionDefinition.SAVEMODEENTITY_NOT_EXIST_BY_GENERALTEXTID_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.CP_NOT_EXIST_BY_AIF_CREATIONPROCESS_ERROR:
                return new BifRtException(BifRtExceptionDefinition.CP_NOT_EXIST_BY_AIF_CREATIONPROCESS_ERROR, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.DOCUMENTTYPE_NOT_EXIST_BY_ID:
                return new BifRtException(BifRtExceptionDefinition.DOCUMENTTYPE_NOT_EXIST_BY_ID, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.DOCUMENTRELATION_NOT_EXIST_BY_ID:
                return new BifRtException(BifRtExceptionDefinition.DOCUMENTRELATION_NOT_EXIST_BY_ID, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.ASSOCIATION_FIELDS_NOT_EXIST_BY_ID:
                return new BifRtException(BifRtExceptionDefinition.ASSOCIATION_FIELDS_NOT_EXIST_BY_ID, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.DOCUMENTTYPE_NOT_EXIST_BY_BIZKIND_BIZTYPE:
                return new BifRtException(BifRtExceptionDefinition.DOCUMENTTYPE_NOT_EXIST_BY_BIZKIND_BIZTYPE, exceptionParams, innerException, false);
            case BifRtExceptionDefinition.DOCUMENTTYPE_NOT_EXIST_BY_BIZKIND:
                return new BifRtException(BifRtExceptionDefinition.DOCUMENTTYPE_NOT_EXIST_BY_BIZKIND, exceptionParams, innerException, false);
            // Any code without its own case lands here, UNSUPPORT_METHOD_ERROR included. For
            // example, passing EDP_Bif_Runtime_0006 or an unknown string both yield an exception
            // coded EDP_Bif_Runtime_0006. The requested code is dropped, but its parameters are
            // still passed on.
            default:
                return new BifRtException(BifRtExceptionDefinition.UNSUPPORT_METHOD_ERROR, exceptionParams, innerException, false);
        }
    }
}
