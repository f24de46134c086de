/*
 * Reading logic shared by determination types. readPropertyValue sets the ID, Code, Name,
 * Description or ExecuteCondition of a Determination from one value whose name is already read.
 * Looping over the field names is left to the subclasses.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.determination.Determination;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class DeterminationDeserializer<T> extends AbstractJsonDeserializer<T> {
    /**
     * The caller has already read propertyName, so the reader is on the value token. Unknown names
     * skip a scalar value, or an object or array whole.
     */
    protected void readPropertyValue(JsonParser reader, String propertyName, Determination dtm, DeserializationContext deserializationContext) throws Exception {
        switch (propertyName) {
            case "ID":
                dtm.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Code":
                dtm.setCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                dtm.setName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Description":
                dtm.setDescription(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ExecuteCondition":
                // The condition is a nested object built by JsonConvertorFactory with a null
                // second argument. The factory must leave the parser after that object.
                dtm.setExecuteCondition((ExecuteCondition) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null,deserializationContext));
                break;
            default:
                // A value token or a structure start is consumed, and any other token is left in
                // place. Example: "Extra":true is passed over with one nextToken, since
                // skipChildren does nothing on a scalar.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }

    }
}
