/*
 * A Jackson serializer for Boolean values. It writes each value as a JSON boolean literal through
 * JsonSerializerUtils.writePropertyValue_boolean, which turns write failures into a
 * RuntimeException.
 */
package com.caldanor.edp.bcc.billcategory.entity.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class BolleanJsonSerializer extends JsonSerializer<Boolean> {
    @Override
    public void serialize(Boolean value, JsonGenerator gen, SerializerProvider serializers) {
        JsonSerializerUtils.writePropertyValue_boolean(gen,value);
    }
}
