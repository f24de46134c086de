/*
 * Writes a String property that holds JSON text as real nested JSON rather than as a quoted
 * string. It is the write side of ExtendConfigDeserializer.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

import java.io.IOException;

public class ExtendConfigSerializer extends JsonSerializer<String> {
    @Override
    public void serialize(String value, JsonGenerator jsonGenerator, SerializerProvider provider) {
        try {
            // The text is parsed into a tree first, so a value like {"a":1} is written as an
            // object, not as the string "{\"a\":1}".
            jsonGenerator.writeObject(JsonSerializerUtils.readTree(value));
        } catch (IOException e) {
            // The IOException is wrapped because this override declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
