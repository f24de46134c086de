/*
 * Serializes a DayFunction node as a JSON object with its node type first and then the properties
 * written by the base class; the input type is checked before anything is written, and one shared
 * instance is served by getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class DayFunctionSerializer extends FunctionCallSerializer<DayFunction> {

    private static DayFunctionSerializer dayFunctionSerializer;

    private DayFunctionSerializer(){

    }

    public static DayFunctionSerializer getInstance(){
        if(dayFunctionSerializer == null){
            dayFunctionSerializer = new DayFunctionSerializer();
        }

        return dayFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
    {
        // Refuses null and non-DayFunction values with a RuntimeException carrying the localized
        // message formatted with DayFunction; the localizer is fetched from the application
        // context only on this path.
        if(!(value instanceof DayFunction)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"DayFunction"));
        }

        DayFunction dayFunction = (DayFunction) value;
        try{
            jsonGenerator.writeStartObject();
            super.writeNodeType(dayFunction, jsonGenerator);
            super.writeProperties(dayFunction, jsonGenerator,serializerProvider);

            jsonGenerator.writeEndObject();
        }catch (IOException e){
            // Rethrows a generator IOException as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
