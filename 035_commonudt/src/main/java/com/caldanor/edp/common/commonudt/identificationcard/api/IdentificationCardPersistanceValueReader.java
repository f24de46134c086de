/*
 * Produces the stored value of an identification card value object. It reads the card string and
 * returns what the shared VarcharTransProcesser makes of it.
 */
package com.caldanor.edp.common.commonudt.identificationcard.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.identificationcard.entity.IIdentificationCard;

/**
 *<p> IdentificationCard字段odp字段类型转换类
 *
 */
public class IdentificationCardPersistanceValueReader implements INullableNestedPersistenceValueReader {

    @Override
    public Object getPersistenceValue(ICefData data, boolean fieldIsNull)  {
        // Data that is not an IIdentificationCard throws ClassCastException, and null data fails
        // on the getter.
        IIdentificationCard cdata = (IIdentificationCard) data;
        Object value = cdata.getIdentificationCard();
        return VarcharTransProcesser.getInstacne().transType(value);
    }

    @Override
    public Object getPersistenceValue(ICefData data)  {
        // Forwards to the two-argument overload with fieldIsNull false.
        return getPersistenceValue(data, false);
    }
}
