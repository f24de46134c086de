/*
 * Error codes passed as the exceptionCode of a BifRtException, and the values that
 * BifRtUtils.getException switches on to build one.
 */
package com.caldanor.edp.bif.runtime;

public class BifRtExceptionDefinition {
    /**
     * Each value is used as a case label in BifRtUtils.getException, so each must stay a
     * compile-time constant and differ from the others, or that switch stops compiling.
     */
    public static final String CP_BYID_NULL_ERROR = "EDP_Bif_Runtime_0001";
    public static final String CP_BYCODE_ENABLED_NULL_ERROR = "EDP_Bif_Runtime_0002";
    public static final String CP_BYID_ENABLED_NULL_ERROR = "EDP_Bif_Runtime_0003";
    public static final String WP_BYID_NULL_ERROR = "EDP_Bif_Runtime_0004";
    public static final String WP_BYCODE_NULL_ERROR = "EDP_Bif_Runtime_0005";
    public static final String UNSUPPORT_METHOD_ERROR = "EDP_Bif_Runtime_0006";
    public static final String CP_NOT_EXIST_BY_CR_ID_ERROR = "EDP_Bif_Runtime_0007";
    public static final String CP_NOT_EXIST_BY_BIZACTIONID_ERROR = "EDP_Bif_Runtime_0008";
    public static final String WP_NOT_EXIST_BY_WRID_ERROR = "EDP_Bif_Runtime_0009";
    public static final String WP_NOT_EXIST_BY_BIZACTIONID_ERROR = "EDP_Bif_Runtime_0010";
    public static final String MAPPINGMODEENTITY_NOT_EXIST_BY_GENERALTEXTID_ERROR = "EDP_Bif_Runtime_0011";
    public static final String SAVEMODEENTITY_NOT_EXIST_BY_GENERALTEXTID_ERROR = "EDP_Bif_Runtime_0012";
    public static final String CP_NOT_EXIST_BY_AIF_CREATIONPROCESS_ERROR = "EDP_Bif_Runtime_0013";
    public static final String DOCUMENTTYPE_NOT_EXIST_BY_ID = "EDP_Bif_Runtime_0014";
    public static final String DOCUMENTTYPE_NOT_EXIST_BY_BIZKIND_BIZTYPE = "EDP_Bif_Runtime_0015";
    public static final String DOCUMENTRELATION_NOT_EXIST_BY_ID = "EDP_Bif_Runtime_0016";
    public static final String ASSOCIATION_FIELDS_NOT_EXIST_BY_ID = "EDP_Bif_Runtime_0017";
    /**
     * Codes run from 0001 to 0018 with no gaps. A new code also needs its own case in
     * BifRtUtils.getException, or requests for it come back as UNSUPPORT_METHOD_ERROR.
     */
    public static final String DOCUMENTTYPE_NOT_EXIST_BY_BIZKIND = "EDP_Bif_Runtime_0018";

}
