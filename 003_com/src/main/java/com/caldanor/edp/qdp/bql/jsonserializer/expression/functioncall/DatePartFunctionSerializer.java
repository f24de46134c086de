/*
 * Writes a DatePartFunction node out as a JSON object holding the node type and then the
 * properties the base class writes; input of any other type stops the call with a localized
 * RuntimeException, and generator failures surface as unchecked exceptions.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class DatePartFunctionSerializer extends FunctionCallSerializer<DatePartFunction> {

    private static DatePartFunctionSerializer datePartFunctionSerializer;
    private DatePartFunctionSerializer(){

    }

    /**
     * Returns the cached instance, creating it the first time.
     */
    public static DatePartFunctionSerializer getInstance(){
        if(datePartFunctionSerializer == null){
            datePartFunctionSerializer = new DatePartFunctionSerializer();
        }

        return datePartFunctionSerializer;
    }


    @Override
    public void jsonSerialize(ISerializer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
    {
        // A null value fails instanceof too, so it is rejected the same way, and no output has
        // been written before this check.
        if(!(value instanceof DatePartFunction)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"DatePartFunction"));
        }

        DatePartFunction datePartFunction = (DatePartFunction) value;
        try{
            // The object must be opened before the base writes and closed after them, so that both
            // land as fields of one object.
            jsonGenerator.writeStartObject();
            super.writeNodeType(datePartFunction, jsonGenerator);
            super.writeProperties(datePartFunction, jsonGenerator,serializerProvider);

            jsonGenerator.writeEndObject();
        }catch (IOException e){
            throw new RuntimeException(e);
        }
    }
}
