/*
 * Rebuilds a DateDiffFunction node from JSON: jsonDeserialize starts from a fresh node and calls
 * readProperty while the parser is on a field name, and readProperty reads the name and passes
 * name, parser, node and context to the base class reader.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateDiffFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class DateDiffFunctionDeserializer extends FunctionCallDeserializer<DateDiffFunction>
{
    private static DateDiffFunctionDeserializer dateDiffFunctionDeserializer;

    private DateDiffFunctionDeserializer()
    {
    }

    /**
     * Lazy singleton accessor: the first call constructs the instance, and later calls return it.
     */
    public static DateDiffFunctionDeserializer getInstance()
    {
        if (dateDiffFunctionDeserializer == null)
        {
            dateDiffFunctionDeserializer = new DateDiffFunctionDeserializer();
        }
        return dateDiffFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
    {
        DateDiffFunction dateDiffFunction = new DateDiffFunction();
        // If the parser is not on a field name when this is called, the loop body never runs and
        // the empty node is returned.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME)
        {
            readProperty(jsonParser, dateDiffFunction,deserializationContext);
        }

        return dateDiffFunction;
    }

    private void readProperty(JsonParser jsonParser, DateDiffFunction dateDiffFunction,DeserializationContext deserializationContext)
    {
        String propertyName = SerializerUtils.readPropertyName(jsonParser);

        // No case is listed, so known and unknown names alike reach the base reader.
        switch (propertyName)
        {
            default:
                super.readPropertyValue(jsonParser, propertyName, dateDiffFunction, deserializationContext);
                break;
        }
    }
}
