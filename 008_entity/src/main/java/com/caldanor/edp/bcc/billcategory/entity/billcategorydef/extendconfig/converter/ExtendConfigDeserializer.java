/*
 * Lets Jackson read a JSON value of any shape, such as an object or array, into a String property
 * by keeping its JSON text. It is the read side of ExtendConfigSerializer.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.converter;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

public class ExtendConfigDeserializer extends JsonDeserializer<String> {

    @Override
    public String deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        // The whole value at the parser's position is read as a tree and its text form is
        // returned, so nested structure survives as a string instead of failing on a non-string
        // token.
        return JsonSerializerUtils.readTree(jsonParser).toString();
    }
}
