package com.caldanor.edp.qdp.api.exception;

/**
 * QDP Runtime异常常量
 */
public class RuntimeExceptionConst {
    /**
     * 异常服务构件号
     */
    public static final String SERVICE_UNIT_CODE = "pfcommon";
    /**
     * 资源存储文件名称
     */
    public static final String RESOURCE_FIELD_NAME = "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties";
}
