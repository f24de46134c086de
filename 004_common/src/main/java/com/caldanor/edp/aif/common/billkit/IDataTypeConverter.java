package com.caldanor.edp.aif.common.billkit;

import java.lang.reflect.Type;

/**
 * ClassName: IDataTypeConverter
 */
public interface IDataTypeConverter {

    /**
     * 获取转换器名
     * <p>
     * <value>转换器名</value>
     *
     * @return
     */
    String GetConverterName();


    /**
     * 获取是否可以转换器
     *
     * @param dataValue
     * @return
     */
    boolean IsAbleToStore(Object dataValue);

    /**
     * 获取数据值.
     *
     * @param dataStore 数据存储
     * @return
     */
    Object GetDataValue(IDataTypeStore dataStore);

    /**
     * 设置数据值.
     *
     * @param dataValue
     * @param dataStore
     */
    void SetDataValue(Object dataValue, IDataTypeStore dataStore);


    /**
     * Compared by identity in FindConverterByDataType, so each call should return the same Type
     * instance, such as a Class object.
     */
    Type GetDataType();
}
