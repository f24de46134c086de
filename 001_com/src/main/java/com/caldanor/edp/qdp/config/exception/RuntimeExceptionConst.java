/*
 * Two fixed strings: a service unit code and a properties resource name.
 */
package com.caldanor.edp.qdp.config.exception;

public class RuntimeExceptionConst {
    public static final String SERVICE_UNIT_CODE = "pfcommon";
    public static final String RESOURCE_FIELD_NAME = "Caldanor.GS.scm.sd.igniteGJH.bo-igniteGJH.properties";
}
