package com.caldanor.edp.aif.common.billkit;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * ClassName: IDataTypeConverterManager
 */
interface IDataTypeConverterManager {

    /**
     * 添加转换器
     *
     * @param converter
     * @return
     */
    public IDataTypeConverterManager AddConverter(IDataTypeConverter converter);

    /**
     * 添加转换器
     *
     * @param converter
     * @param index
     * @return
     */
    public IDataTypeConverterManager AddConverter(IDataTypeConverter converter, int index);

    /**
     * 根据数据值查找转换器
     *
     * @param dataValue
     * @return
     */
    public IDataTypeConverter FindConverterByDataValue(Object dataValue);

    /**
     * 通过数据类型获取数据转换器
     *
     * @param dataType
     * @return
     */
    public IDataTypeConverter FindConverterByDataType(Type dataType);

    /**
     * 获取转换器索引
     *
     * @param converter
     * @return
     */
    public int GetConverterIndex(IDataTypeConverter converter);

    /**
     * 获取转换器索引
     *
     * @param converterName
     * @return
     */
    public int GetConverterIndex(String converterName);

    /**
     * 根据转换器名获取转换器
     *
     * @param converterName
     * @return
     */

    public IDataTypeConverter GetConverter(String converterName);

    /**
     * 获取转换器列表
     *
     * @return
     */
    public List<IDataTypeConverter> GetConverters();

    /**
     * 获取转换器Map类型
     * @return
     */
    public Map<String, IDataTypeConverter> GetConverterMap();
    /**
     * 移除转换器
     *
     * @param converter
     * @return
     */
    public IDataTypeConverterManager RemoveConverter(IDataTypeConverter converter);
}
