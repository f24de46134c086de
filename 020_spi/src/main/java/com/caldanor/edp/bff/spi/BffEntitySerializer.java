/*
 * Jackson serializer for ICefData that hands each value to the serializer that getResourceInfo
 * picks for it.
 */
package com.caldanor.edp.bff.spi;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.entity.entity.ICefData;

import java.io.IOException;

public class BffEntitySerializer extends JsonSerializer<ICefData> {

    @Override
    public void serialize(ICefData value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        getResourceInfo(value).serialize(value, gen, serializers);
    }

    /**
     * The base version throws RuntimeException naming the value's class, so a subclass must
     * override it for serialize to work.
     */
    protected JsonSerializer<ICefData> getResourceInfo(ICefData value) {
        throw new RuntimeException("获取序列化器失败 ClassName:" + value.getClass());
    }
}
