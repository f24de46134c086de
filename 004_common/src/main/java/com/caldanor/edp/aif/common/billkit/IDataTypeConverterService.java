package com.caldanor.edp.aif.common.billkit;

import java.lang.reflect.Type;

/**
 * ClassName: IDataTypeConverterService
 */
public interface IDataTypeConverterService {
    /**
     * 注册转换器
     *
     * @param converter
     */
    void RegisterDataTypeConverter(IDataTypeConverter converter);

    /**
     * 获取数据类型转换器
     *
     * @param converterName
     * @return
     */
    IDataTypeConverter GetDataTypeConverter(String converterName);

    /**
     * 根据数据值查找转换器
     *
     * @param dataValue
     * @return
     */
    IDataTypeConverter FindDataTypeConverterByDataValue(Object dataValue);

    /**
     * 根据数据类型查找转换器
     *
     * @param datatype
     * @return
     */
    IDataTypeConverter FindDataTypeConverterByDataType(Type datatype);
}
