/*
 * Serializes a CountFunction node into a JSON object: after a type check, the object is opened,
 * the node type and then the base-class properties are written, and the object is closed.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CountFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class CountFunctionSerializer extends FunctionCallSerializer<CountFunction>
{
    private static CountFunctionSerializer countFunctionSerializer;

    private CountFunctionSerializer()
    {
    }

    public static CountFunctionSerializer getInstance()
    {
        if (countFunctionSerializer == null)
        {
            countFunctionSerializer = new CountFunctionSerializer();
        }
        return countFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
    {
        // Anything that is not a CountFunction, null included, raises a RuntimeException whose
        // message is the localized template formatted with the name CountFunction.
        if (!(value instanceof CountFunction))
        {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"CountFunction"));
        }

        CountFunction countFunction = (CountFunction) value;
        try
        {
            // The start and end calls bracket both base writes, so the node type and the
            // properties land as fields of the same object.
            jsonGenerator.writeStartObject();
            super.writeNodeType(countFunction, jsonGenerator);
            super.writeProperties(countFunction, jsonGenerator,serializerProvider);

            jsonGenerator.writeEndObject();
        }
        catch (IOException e)
        {
            // IOException from the generator is rethrown wrapped, keeping jsonSerialize free of
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
