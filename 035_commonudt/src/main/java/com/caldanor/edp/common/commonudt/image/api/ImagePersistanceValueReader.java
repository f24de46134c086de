/*
 * Turns an Image value into its persisted form: the byte array is read from the IImage and
 * converted by BinaryTransProcesser. The one-argument overload delegates with isNull set to false.
 */
package com.caldanor.edp.common.commonudt.image.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.BinaryTransProcesser;
import com.caldanor.edp.common.commonudt.image.entity.IImage;

public class ImagePersistanceValueReader implements INullableNestedPersistenceValueReader {
    @Override
    public Object getPersistenceValue(ICefData data, boolean isNull){
        // The cast throws ClassCastException if the data is not an IImage. The isNull flag is not
        // read here, so the byte array is always passed to the converter.
        IImage cdata = (IImage) data;
        Object value = cdata.getImage();
        return BinaryTransProcesser.getInstacne().transType(value);
    }
    @Override
    public Object getPersistenceValue(ICefData data){
        return getPersistenceValue(data, false);
    }
}
