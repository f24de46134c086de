/*
 * Holds exception codes; AifUtils.getException turns this one into an AifRTException.
 */
package com.caldanor.edp.aif.runtime;

public class AifRTExceptionDefinition {
    public static final String BASE_METADATA_NOT_EXIST_ERROR = "EDP_Aif_Runtime_0001";
}
