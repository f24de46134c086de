/*
 * Reads a CmpExecuteCondition from a JSON object, one field name at a time. Only the component ID
 * and the component name are kept. The ExecuteConditionType value and any unknown field are
 * consumed and dropped, so the type comes from the new CmpExecuteCondition itself.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.executecondition.CmpExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class CmpExecuteConditionDeserializer extends AbstractJsonDeserializer<CmpExecuteCondition> {
    private CmpExecuteConditionDeserializer() {

    }

    /**
     * Each call creates a new, stateless deserializer.
     */
    public static CmpExecuteConditionDeserializer getInstance() {
        return new CmpExecuteConditionDeserializer();
    }

    @Override
    public CmpExecuteCondition deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        CmpExecuteCondition cmpExecuteCondition = new CmpExecuteCondition();
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                // A failure in one property stops reading and is passed to the caller.
                readProperty(jsonParser, cmpExecuteCondition);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return cmpExecuteCondition;
    }

    /**
     * Reads one field name and dispatches on it; each branch advances past the value so that the
     * loop in deserialize can continue.
     */
    private void readProperty(JsonParser reader, CmpExecuteCondition cmpExecuteCondition) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            // The JSON name "ComponentID" maps to setComponentId.
            case "ComponentID":
                cmpExecuteCondition.setComponentId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ComponentName":
               cmpExecuteCondition.setComponentName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ExecuteConditionType":
                // Only steps past a scalar value; the serialized type is never read back into the
                // object.
                reader.nextToken();
                break;
            default:
                // Scalar values, whose token names contain "value", are skipped here, and objects
                // and arrays whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    // On a scalar token skipChildren leaves the parser where it is, so the same
                    // two calls handle both cases. For an unknown "Tag": "a", the parser moves
                    // from VALUE_STRING to the next field name.
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;

        }
    }
}
