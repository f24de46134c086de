/*
 * Builds an InternalParameter from the fields of the object the parser is inside, handing every
 * property to the readPropertyValue inherited from QueryParameterDeserializer.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class InternalParameterDeserializer extends QueryParameterDeserializer<InternalParameter> {

    private InternalParameterDeserializer() {
    }

    public static InternalParameterDeserializer getInstance() {
        return new InternalParameterDeserializer();
    }

    @Override
    public InternalParameter deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        InternalParameter internalParameter = new InternalParameter();
        // Expects the parser on the first field name; if it starts on any other token, such as
        // END_OBJECT for an empty object, the loop never runs and a blank InternalParameter is
        // returned.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, internalParameter);
            } catch (Exception e) {
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return internalParameter;
    }

    private void readProperty(JsonParser reader, InternalParameter internalParameter) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // Only a default branch exists, so every name, known or not, goes to the shared reader.
        switch (propertyName) {
            default:
                readPropertyValue(reader, propertyName, internalParameter);
        }
    }
}
