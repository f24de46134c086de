/*
 * Writes a FloorFunction node as one JSON object: after checking the type, it writes the node type
 * and then the base-class properties between start-object and end-object calls, and rethrows any
 * IOException unchecked.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FloorFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class FloorFunctionSerializer extends FunctionCallSerializer<FloorFunction> {

    private static FloorFunctionSerializer floorFunctionSerializer;

    private FloorFunctionSerializer(){

    }

    /**
     * Lazily creates and caches the single serializer instance.
     */
    public static FloorFunctionSerializer getInstance(){
        if(floorFunctionSerializer == null){
            floorFunctionSerializer = new FloorFunctionSerializer();
        }

        return floorFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
    {
        // Null, or any value that is not a FloorFunction, ends the call with a RuntimeException
        // whose text is the localized template formatted with FloorFunction.
        if(!(value instanceof FloorFunction)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"FloorFunction"));
        }

        FloorFunction floorFunction = (FloorFunction) value;
        try{
            // Closing the object after the base writes keeps the node type and the properties
            // inside one object.
            jsonGenerator.writeStartObject();
            super.writeNodeType(floorFunction, jsonGenerator);
            super.writeProperties(floorFunction, jsonGenerator,serializerProvider);

            jsonGenerator.writeEndObject();
        }catch (IOException e){
            throw new RuntimeException(e);
        }
    }
}
