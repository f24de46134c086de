/*
 * Error code strings kept as public constants. Each value ends in a four-digit number from 0001 to
 * 0027, and the numbers follow declaration order.
 */
package com.caldanor.edp.qdp.config.exception;

public class RuntimeExceptionCodes {
    /**
     * The first ten values share the GSP_QDP_IGNITE_RUNTIME_ prefix, while values from 0011 onward
     * drop RUNTIME. Constant names do not always match the value text, so search by the string
     * when tracing a reported code.
     */
    public static final String classType = "GSP_QDP_IGNITE_RUNTIME_CLASS_NOT_MATCHING_0001";//节点类型不一致
    public static final String future = "GSP_QDP_IGNITE_RUNTIME_FUTURE_NOT_EXIST_0002";//没有对应的future
    public static final String interrupted = "GSP_QDP_IGNITE_RUNTIME_FUTURE_INTERRUPTED_0003";//异步被中断：
    public static final String java_runtime_exception = "GSP_QDP_IGNITE_RUNTIME_NATURE_ERROR_0004";//java本身运行时错误
    /**
     * Codes 0005 and 0006 share the CLUSTERGROUP text and differ only in their number, so the
     * number alone tells them apart.
     */
    public static final String clusterGroup_ignite = "GSP_QDP_IGNITE_RUNTIME_CLUSTERGROUP_0005";//原生ClusterGroup接口使用错误
    public static final String clusterGroup_client = "GSP_QDP_IGNITE_RUNTIME_CLUSTERGROUP_0006";//转换后的节点或者其他ClusterGroup接口错误
    public static final String notSuppprt = "GSP_QDP_IGNITE_RUNTIME_NOT_SUPPORT_METHED_FOR_CLIENT_0007";//客户端不支持该方法或ignite不支持该方法
    public static final String predicate = "GSP_QDP_IGNITE_RUNTIME_PREDICATE_0008";//Predicate使用错误
    /**
     * Shares its description with 0008; the value differs only by the _CLIENT segment and the
     * number.
     */
    public static final String predicate_client = "GSP_QDP_IGNITE_RUNTIME_PREDICATE_CLIENT_0009";//Predicate使用错误
    public static final String clusterCache_ignite = "GSP_QDP_IGNITE_RUNTIME_THIN_CLIENT_CACHE_0010";//原生thinClient/ClientCache接口错误
    public static final String unrecognized_time = "GSP_QDP_IGNITE_UNRECOGNIZED_TIME_0011";//不识别的时间单位
    public static final String refIsNull = "GSP_QDP_IGNITE_REF_IS_NULL_0012";//引用为null
    public static final String strIsNull = "GSP_QDP_IGNITE_STR_IS_NULL_0013";//字符串为null
    public static final String listIsNullOrEmpty = "GSP_QDP_IGNITE_LIST_IS_NULL_OR_EMPTY_0014";//list为null或空
    public static final String lenNotEqual = "GSP_QDP_IGNITE_LENGTH_NOT_EQUAL_0015";//集合长度不一致
    public static final String unrecognized_job = "GSP_QDP_IGNITE_UNRECOGNIZED_JOB_0016";//不能识别的任务类型
    public static final String unsupported_task_stop_type = "GSP_QDP_IGNITE_UNSUPPORT_TASK_STOP_TYPE_0017";//不支持的任务关闭方式
    public static final String unsupported_task_stop_time = "GSP_QDP_IGNITE_UNSUPPORT_TASK_STOP_TIME_0018";//不支持的任务关闭时机
    public static final String unsupported_getresult_method = "GSP_QDP_IGNITE_UNSUPPORT_GETRESULT_METHOD_0019";//不支持的结果提取方式
    public static final String no_cacheName = "GSP_QDP_IGNITE_NO_CACHENAME_0020";//没有找到指定的cacheName
    public static final String ignite_runtime_exception = "GSP_QDP_IGNITE_RUNTIME_EXCEPTION_0021";//cache/SQL执行失败
    public static final String paramNotMatch = "GSP_QDP_IGNITE_PARAM_NOT_MATCH_0022";//参数不匹配
    /**
     * The constant name and its value text (USE_GETRESULTSET) differ, and 0024 below reuses
     * GETRESULTSET text under a name about property nodes.
     */
    public static final String use_method_error = "GSP_QDP_IGNITE_USE_GETRESULTSET_0023";//应使用getResultSet方法获取结果集
    public static final String no_property_node = "GSP_QDP_IGNITE_NO_GETRESULTSET_0024";
    public static final String no_support_job_type = "GSP_QDP_IGNITE_NOT_SUPPORT_JOB_TYPE_0025";//暂不支持该任务类型
    public static final String no_support_event_type = "GSP_QDP_IGNITE_NOT_SUPPORT_EVENT_TYPE_0026";//暂不支持该事件类型
    public static final String no_support_thin_binaryserializer = "GSP_QDP_IGNITE_NOT_THIN_BINARYSERIALIZER_0027";//暂不支持该客户端序列化器

    /**
     * Every member is static, so an instance carries no state.
     */
    public RuntimeExceptionCodes() {    }

}
