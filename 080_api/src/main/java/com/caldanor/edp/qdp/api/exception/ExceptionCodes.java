/*
 * Error codes for the five exception classes in this package. Each class passes its constant to
 * CAFRuntimeException together with the service unit and resource name from ExceptionConsts.
 */
package com.caldanor.edp.qdp.api.exception;

public class ExceptionCodes {
    //查询元数据公共异常
    public static final  String CommonMetadataException = "GSP_QDP_QO_METADATA_COMMON_METADATA_EXCEPTION_1001";
    //查询实体属性不存在
    public static final  String PropertyNotExist = "GSP_QDP_QO_METADATA_PROPERTY_NOT_EXIST_1002";
    //无法找到相应的序列化器
    public static final  String CanntFindSerializer = "GSP_QDP_QO_METADATA_CANNT_FIND_SERIALIZER_1003";
    //字段ID重复
    public static final  String FieldIdRepeat = "GSP_QDP_QO_METADATA_FIELD_ID_REPEAT_1004";
    //对象为空
    public static final  String ObjectIsNull = "GSP_QDP_QO_METADATA_OBJECT_IS_NULL_1005";

}
