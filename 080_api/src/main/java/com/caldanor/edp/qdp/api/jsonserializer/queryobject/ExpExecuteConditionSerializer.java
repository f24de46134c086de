/*
 * Writes an ExpExecuteCondition as a JSON object holding its node type, its expression string and
 * its condition type as text, in that order.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.executecondition.ExpExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ExpExecuteConditionSerializer extends AbstractJsonSerializer<ExpExecuteCondition> {
    private ExpExecuteConditionSerializer() {
    }

    /**
     * A new instance per call; the class keeps no state.
     */
    public static ExpExecuteConditionSerializer getInstance() {
        return new ExpExecuteConditionSerializer();
    }

    @Override
    public void serialize(ExpExecuteCondition executeCondition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(executeCondition, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "ExpressionString", executeCondition.getExpressionString());
            // If getExecuteConditionType() returns null, toString throws a NullPointerException.
            // The catch below does not handle it, so it reaches the caller unwrapped.
            SerializerUtils.writePropertyValue(jsonGenerator, "ExecuteConditionType", executeCondition.getExecuteConditionType().toString());
            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            throw e;
        }
    }
}
