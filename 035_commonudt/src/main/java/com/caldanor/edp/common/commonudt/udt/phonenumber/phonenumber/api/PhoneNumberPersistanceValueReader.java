/*
 * Converts a PhoneNumber value to its persisted form. It reads the phone number from the data and
 * passes it through the shared VarcharTransProcesser instance before returning it.
 */
package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.entity.IPhoneNumber;

public class PhoneNumberPersistanceValueReader implements INullableNestedPersistenceValueReader {

    @Override
    public Object getPersistenceValue(ICefData data, boolean isNull) {
        // The cast assumes an IPhoneNumber, so any other ICefData fails with ClassCastException.
        IPhoneNumber cdata = (IPhoneNumber) data;
        Object value = cdata.getPhoneNumber();
        return VarcharTransProcesser.getInstacne().transType(value);
    }

    /**
     * The one-argument overload delegates with isNull set to false.
     */
    @Override
    public Object getPersistenceValue(ICefData data) {
        return getPersistenceValue(data,false);
    }
}
