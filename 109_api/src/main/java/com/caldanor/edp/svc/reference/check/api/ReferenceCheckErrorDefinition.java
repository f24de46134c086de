/*
 * Error code constants for the reference-check service, held as public static final strings.
 */
package com.caldanor.edp.svc.reference.check.api;

public class ReferenceCheckErrorDefinition {
    /**
     * Uses a different code prefix from the two constants below.
     */
    public final static String Resx_LoadMetadata_Error = "GSP_Caf_I18N_0401";
    public final static String Err_RefCheck_CfgNotFound = "GSP_Svc_RefCheck_0501";

    public final static String Remote_RefCheck_Error = "GSP_Svc_RefCheck_0502";
}
