/*
 * Describes one query parameter: its name, position index, data type, size, value and direction,
 * each exposed as a getter and setter pair.
 */
package com.caldanor.edp.caf.db.dbaccess;

public interface IDbParameter {
    /**
     名称
     */
    String getParameterName();

    /**
     名称
     */
    void setParameterName(String value);
    /**
     序号
     */

    int getIndex();

    /**
     序号
     */
    void setIndex( int value);

    /**
     数据类型
     */

    GspDbDataType getDataType();

    /**
     数据类型
     */
    void setDataType(GspDbDataType value);

    /**
     长度
     */

    int getSize();

    /**
     长度
     */
    void setSize(int value);

    /**
     参数值
     */

    Object getParameterValue();

    /**
     参数值
     */
    void setParameterValue(Object value);

    /**
     * Direction tells whether the value is sent, returned, both, or is a return value.
     */
    ParameterDirection getDirection();

    void setDirection(ParameterDirection value);
}
