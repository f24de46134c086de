/*
 * Rebuilds an ExpExecuteCondition from JSON, keeping only the expression string. The parser must
 * already stand on the first field name inside the object. The loop in deserialize reads
 * properties until the current token is no longer a field name, so each property read has to move
 * the parser past its value. The closing token is left for the caller.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.executecondition.ExpExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ExpExecuteConditionDeserializer extends AbstractJsonDeserializer<ExpExecuteCondition> {
    private ExpExecuteConditionDeserializer() {
    }

    public static ExpExecuteConditionDeserializer getInstance() {
        return new ExpExecuteConditionDeserializer();
    }

    @Override
    public ExpExecuteCondition deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // A new object is built per call, so nothing carries over between documents.
        ExpExecuteCondition expExecuteCondition = new ExpExecuteCondition();
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, expExecuteCondition);
            } catch (Exception e) {
                // IOExceptions propagate unchanged, and other exceptions are wrapped to fit the
                // declared signature.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return expExecuteCondition;
    }

    private void readProperty(JsonParser reader, ExpExecuteCondition executeCondition) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ExpressionString":
                executeCondition.setExpressionString(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ExecuteConditionType":
                // The type is read only to move the parser past its value; it is not set on the
                // new object.
                SerializerUtils.readPropertyValue_String(reader);
                break;
            default:
                // For an unknown property, a scalar value token is stepped over; its JsonToken
                // name, such as VALUE_STRING, contains "value". An object or array is skipped whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }
}
