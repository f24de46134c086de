/*
 * Serializes a GetDateFunction node as one JSON object. It checks the node's runtime type, opens
 * the object, writes the node-type marker through the base class, adds the common function-call
 * properties from FunctionCallSerializer, and then closes the object. A single instance is created
 * lazily by getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class GetDateFunctionSerializer extends FunctionCallSerializer<GetDateFunction> {
    private static GetDateFunctionSerializer getDateFunctionSerializer;
    private GetDateFunctionSerializer(){

    }

    public static GetDateFunctionSerializer getInstance(){
        if(getDateFunctionSerializer == null)
            getDateFunctionSerializer = new GetDateFunctionSerializer();

        return getDateFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        if(!(node instanceof GetDateFunction)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(
                    String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                            "GetDateFunction"));
        }
        GetDateFunction getDateFunction = (GetDateFunction) node;
        try {
            jsonGenerator.writeStartObject();
            // Whatever writeNodeType emits comes first in the object, ahead of FunctionName and
            // the other shared properties.
            super.writeNodeType(getDateFunction, jsonGenerator);
            super.writeProperties(getDateFunction, jsonGenerator, serializerProvider);
            jsonGenerator.writeEndObject();
        }catch (IOException ex){
            // Generator failures are rethrown as an unchecked RuntimeException wrapping the
            // IOException.
            throw new RuntimeException(ex);
        }
    }
}
