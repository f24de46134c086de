/*
 * Service unit code and resource name shared by every exception constructor in this package.
 */
package com.caldanor.edp.qdp.api.exception;

public class ExceptionConsts {
    public static final String SERVICE_UNIT_CODE = "qdp";
    public static final String RESOURCE_FIELD_NAME = "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties";
}
