/*
 * Holds the RPC service ids that EApiSUService binds to its methods. Each id is that interface's
 * qualified name followed by a method name.
 */
package com.caldanor.edp.sgf.api;

/**
 * The values are compile-time constants, so annotation attributes can reference them.
 */
public class Constants {
    /**
     * RPC方法-获取类型为eapi的元数据摘要信息
     */
    public static final String LISTSUMMARIES_SERVICE_ID = "com.caldanor.edp.sgf.api.service.EApiSUService.listEApiSummaries";
    /**
     * RPC方法-获取元数据内容
     */
    public static final String LISTCONTENTS_SERVICE_ID = "com.caldanor.edp.sgf.api.service.EApiSUService.listEApiContents";
    /**
     * RPC方法-获取相关VO模型信息
     */
    public static final String EAPI_REF_VO_SCHEMA_SERVICE_ID = "com.caldanor.edp.sgf.api.service.EApiSUService.getEApiRefVOSchemas";
    /**
     * RPC方法-获取元数据内容
     */
    public static final String CONTENT_SERVICE_ID = "com.caldanor.edp.sgf.api.service.EApiSUService.getEApiContent";
}
