/*
 * Writes an execute condition as one JSON object. The node type comes first, then the condition
 * type as text and the Express string. Last is a CustomAction property, whose value is produced by
 * the serializer JsonConvertorFactory supplies for the condition's execute action, written into
 * the same generator. Exceptions other than IOException are wrapped, so serialize keeps the
 * Jackson signature.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ExecuteConditionSerializer extends AbstractJsonSerializer<ExecuteCondition> {
    private ExecuteConditionSerializer() {
    }

    /**
     * Each call returns a fresh instance, and the class holds no fields, so instances are
     * interchangeable.
     */
    public static ExecuteConditionSerializer getInstance() {
        return new ExecuteConditionSerializer();
    }

    @Override
    public void serialize(ExecuteCondition executeCondition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(executeCondition, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "ExecuteConditionType", executeCondition.getExecuteConditionType().toString());
            SerializerUtils.writePropertyValue(jsonGenerator, "Express", executeCondition.getExpress());
            writeAction(jsonGenerator, executeCondition, serializerProvider);
            jsonGenerator.writeEndObject();
        } catch (Exception e) {
            // An IOException passes through as is. Any other exception, such as a
            // NullPointerException when the condition type is null, is wrapped in one.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private void writeAction(JsonGenerator writer, ExecuteCondition executeCondition, SerializerProvider serializerProvider) throws Exception {
        if (executeCondition == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "CustomAction");
        JsonConvertorFactory.getInstance().executeJsonSerializer(executeCondition.getExecuteAction(), writer, null, serializerProvider);
    }
}
