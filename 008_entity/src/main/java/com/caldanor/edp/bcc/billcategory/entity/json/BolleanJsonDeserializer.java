/*
 * A Jackson deserializer for Boolean values. It reads the current token through
 * JsonSerializerUtils.readPropertyValue_boolean, so JSON booleans and strings are accepted and the
 * default is false.
 */
package com.caldanor.edp.bcc.billcategory.entity.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

public class BolleanJsonDeserializer extends JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonParser p, DeserializationContext ctxt) {
       return JsonSerializerUtils.readPropertyValue_boolean(p);

    }
}
