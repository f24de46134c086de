/*
 * Turns a cellphone number value object into the value that is stored for it. The phone string is
 * read from the data and passed through the shared VarcharTransProcesser instance.
 */
package com.caldanor.edp.common.commonudt.cellphonenumber.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.cellphonenumber.entity.ICellphoneNumber;

/** 手机号码字段odp字段类型转换类
 */

public class CellphoneNumberPersistanceValueReader implements INullableNestedPersistenceValueReader {
    @Override
    public Object getPersistenceValue(ICefData data, boolean fieldIsNull) {
        // The cast throws ClassCastException for data that is not an ICellphoneNumber. Null data
        // passes the cast but fails on the getter call.
        ICellphoneNumber cdata = (ICellphoneNumber)data;
        Object value = cdata.getCellphoneNumber();
        return VarcharTransProcesser.getInstacne().transType(value);
    }

    @Override
    public Object getPersistenceValue(ICefData data) {
        // Delegates to the two-argument overload with fieldIsNull set to false.
        return getPersistenceValue(data, false);
    }

}
