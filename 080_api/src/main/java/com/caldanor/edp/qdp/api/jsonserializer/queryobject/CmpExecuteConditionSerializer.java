/*
 * Writes a CmpExecuteCondition as a JSON object: the node type, the component ID and name, and the
 * ExecuteConditionType written as a string. CmpExecuteConditionDeserializer reads back only the ID
 * and the name.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.executecondition.CmpExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class CmpExecuteConditionSerializer extends AbstractJsonSerializer<CmpExecuteCondition> {
    private CmpExecuteConditionSerializer() {

    }

    /**
     * Each call creates a new, stateless serializer.
     */
    public static CmpExecuteConditionSerializer getInstance() {
        return new CmpExecuteConditionSerializer();
    }

    @Override
    public void serialize(CmpExecuteCondition cmpExecuteCondition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(cmpExecuteCondition, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "ComponentID", cmpExecuteCondition.getComponentId());
            SerializerUtils.writePropertyValue(jsonGenerator, "ComponentName", cmpExecuteCondition.getComponentName());
            // A null execute condition type throws a NullPointerException here.
            SerializerUtils.writePropertyValue(jsonGenerator, "ExecuteConditionType", cmpExecuteCondition.getExecuteConditionType().toString());
            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            throw e;
        }
    }
}
