/*
 * Writes the properties shared by function-call nodes into a JSON object that a concrete subclass
 * has already opened and will close. The order is fixed: FunctionName, Parameters, OverClause,
 * then FunctionType. The first three are left out when absent, and nested nodes are delegated to
 * JsonDomFactory, which produces the same property names the matching deserializer reads.
 * IOException from the generator surfaces as an unchecked exception.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FunctionCall;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public abstract class FunctionCallSerializer<T> extends AbstractJsonSerializer<T> {
    /**
     * FunctionType is written on every call, as the enum's toString, so getFunctionType() must
     * return a value here.
     */
    protected void writeProperties(FunctionCall functionCall, JsonGenerator writer, SerializerProvider serializerProvider) {
        writeFunctionName(functionCall.getFunctionName(), writer, serializerProvider);
        writeFunctionParameters(functionCall.getParameters(), writer, serializerProvider);
        writeOverClause(functionCall.getOverClause(), writer, serializerProvider);
        SerializerUtils.writePropertyValue(writer, "FunctionType", functionCall.getFunctionType().toString());
    }

    /**
     * With a null identifier nothing is written, not even the property name.
     */
    private void writeFunctionName(Identifier identifier, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        if (identifier == null)
            return;

        SerializerUtils.writePropertyName(jsonGenerator, "FunctionName");
        JsonDomFactory.getInstance().executeJsonSerializer(identifier, jsonGenerator, serializerProvider);
    }

    /**
     * Null and empty lists are handled alike: the Parameters key is left out entirely rather than
     * written as [].
     */
    private void writeFunctionParameters(List<ScalarExpression> parameters, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

        if(parameters == null || parameters.size() == 0)
            return;

        SerializerUtils.writePropertyName(jsonGenerator, "Parameters");
        try {
            jsonGenerator.writeStartArray();
            // Each parameter is written by whichever serializer the factory selects for its
            // runtime type, keeping list order.
            for (ScalarExpression p : parameters) {
                JsonDomFactory.getInstance().executeJsonSerializer(p, jsonGenerator, serializerProvider);
            }
            jsonGenerator.writeEndArray();
        }catch (IOException ex){
            // Wrapping the checked IOException lets this method and writeProperties be called
            // without a throws clause.
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * A call with no over clause gets no OverClause key at all.
     */
    private void writeOverClause(OverClause overClause, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

        if (overClause == null)
            return;

        SerializerUtils.writePropertyName(jsonGenerator, "OverClause");

        JsonDomFactory.getInstance().executeJsonSerializer(overClause, jsonGenerator, serializerProvider);
    }

}
