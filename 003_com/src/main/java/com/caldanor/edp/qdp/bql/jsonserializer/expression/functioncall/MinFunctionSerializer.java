/*
 * Writes a MinFunction node as a JSON object. It checks the runtime type, opens the object, writes
 * the node-type marker, lets FunctionCallSerializer write the shared properties, and then closes
 * the object. The single instance is created lazily by getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MinFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class MinFunctionSerializer extends FunctionCallSerializer<MinFunction> {
    private static MinFunctionSerializer minFunctionSerializer;

    private MinFunctionSerializer() {

    }

    public static MinFunctionSerializer getInstance() {
        if (minFunctionSerializer == null)
            minFunctionSerializer = new MinFunctionSerializer();

        return minFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        if (!(node instanceof MinFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(
                    String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                            "MinFunction"));
        }
        MinFunction minFunction = (MinFunction) node;
        try {
            jsonGenerator.writeStartObject();
            // The node-type marker is written first, then the shared function-call properties.
            super.writeNodeType(minFunction, jsonGenerator);
            super.writeProperties(minFunction, jsonGenerator, serializerProvider);
            jsonGenerator.writeEndObject();
        } catch (IOException ex) {
            // Generator IOExceptions surface as an unchecked RuntimeException.
            throw new RuntimeException(ex);
        }
    }
}
