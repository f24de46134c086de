/*
 * Writes a MaxFunction node as one JSON object. A runtime type check comes first, then the object
 * start, the node-type marker, the shared function-call properties from FunctionCallSerializer,
 * and finally the object end. getInstance lazily creates the one instance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MaxFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class MaxFunctionSerializer extends FunctionCallSerializer {
    private static MaxFunctionSerializer maxFunctionSerializer;

    private MaxFunctionSerializer() {

    }

    public static MaxFunctionSerializer getInstance() {
        if (maxFunctionSerializer == null)
            maxFunctionSerializer = new MaxFunctionSerializer();

        return maxFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        if (!(node instanceof MaxFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(
                    String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                            "MaxFunction"));
        }
        MaxFunction maxFunction = (MaxFunction) node;
        try {
            jsonGenerator.writeStartObject();
            // The node-type marker precedes FunctionName and the other shared properties in the
            // object.
            super.writeNodeType(maxFunction, jsonGenerator);
            super.writeProperties(maxFunction, jsonGenerator, serializerProvider);
            jsonGenerator.writeEndObject();
        } catch (IOException ex) {
            // Any IOException from the generator is rethrown wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }
}
