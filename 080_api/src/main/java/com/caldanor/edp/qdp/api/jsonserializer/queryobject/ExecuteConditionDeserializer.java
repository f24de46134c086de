/*
 * Builds an ExecuteCondition from JSON by looping over field names and routing each one to a
 * setter. The condition type is an enum read with Expression as fallback, Express is a string, and
 * CustomAction is a nested action object built through JsonConvertorFactory. Unknown keys are
 * skipped.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.ExecuteAction;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.api.executecondition.ExecuteConditionType;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ExecuteConditionDeserializer extends AbstractJsonDeserializer<ExecuteCondition> {
    private ExecuteConditionDeserializer() {
    }

    /**
     * Returns a new, stateless instance on every call.
     */
    public static ExecuteConditionDeserializer getInstance() {
        return new ExecuteConditionDeserializer();
    }

    @Override
    public ExecuteCondition deserialize(JsonParser reader, DeserializationContext deserializationContext) throws IOException {
        ExecuteCondition executeCondition = new ExecuteCondition();
        // A failure on one property stops reading and is passed on to the caller.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, executeCondition, deserializationContext);
            } catch (Exception e) {
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }

        }
        return executeCondition;
    }

    private void readProperty(JsonParser reader, ExecuteCondition executeCondition, DeserializationContext deserializationContext) throws Exception {

        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ExecuteConditionType":
                // Expression is the fallback passed to readEnum.
                executeCondition.setExecuteConditionType(SerializerUtils.readEnum(reader, ExecuteConditionType.class, ExecuteConditionType.values(), ExecuteConditionType.Expression));
                break;
            case "Express":
                executeCondition.setExpress(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "CustomAction":
                // The CustomAction key fills the executeAction property, and the factory reads the
                // whole nested object.
                executeCondition.setExecuteAction((ExecuteAction) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null,deserializationContext));
                break;
            default:
                // For an unknown property, a scalar value token is skipped. Arrays and objects are
                // skipped whole.
                if (reader.getCurrentToken().isStructStart()) {
                    reader.skipChildren();
                    reader.nextToken();
                } else if (reader.getCurrentToken().toString().toLowerCase().contains("value"))
                    reader.nextToken();
                break;
        }
    }
}
