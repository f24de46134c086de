/*
 * Fixed service unit code and resource file name that UIRuntimeException hands to its base class
 * for every instance.
 */
package com.caldanor.edp.qdp.uiruntime.api.exception;

/**
 * @Description 查询求助框异常常量
 */
public class UIRuntimeExceptionConst {

    public static final String SERVICE_UNIT_CODE = "pfcommon";
    public static final String RESOURCE_FIELD_NAME = "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties";
}
