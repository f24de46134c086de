/*
 * Emits a DateDiffFunction node as a JSON object: the input is checked against DateDiffFunction,
 * then the node type and the properties written by the base serializer go between one start-object
 * and one end-object call, using an instance cached in a static field and served by getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateDiffFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class DateDiffFunctionSerializer extends FunctionCallSerializer<DateDiffFunction>
{
    private static DateDiffFunctionSerializer dateDiffFunctionSerializer;

    private DateDiffFunctionSerializer()
    {
    }

    public static DateDiffFunctionSerializer getInstance()
    {
        if (dateDiffFunctionSerializer == null)
        {
            dateDiffFunctionSerializer = new DateDiffFunctionSerializer();
        }
        return dateDiffFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
    {
        // Null, or a node of another type, is refused here before anything is written to the
        // generator, with the localized message formatted with DateDiffFunction.
        if (!(value instanceof DateDiffFunction))
        {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"DateDiffFunction"));
        }

        DateDiffFunction dateDiffFunction = (DateDiffFunction) value;
        try
        {
            jsonGenerator.writeStartObject();
            super.writeNodeType(dateDiffFunction, jsonGenerator);
            super.writeProperties(dateDiffFunction, jsonGenerator,serializerProvider);

            jsonGenerator.writeEndObject();
        }
        catch (IOException e)
        {
            // Turns a generator IOException into an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
