/*
 * Writes an AvgFunction as a JSON object: after a type check it emits the node type, then the
 * function-call properties from FunctionCallSerializer.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AvgFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class AvgFunctionSerializer extends FunctionCallSerializer<AvgFunction>{

    /**
     * One shared serializer, built lazily by getInstance and reused for all AvgFunction nodes.
     */
    private static AvgFunctionSerializer avgFunctionSerializer = null;
    private AvgFunctionSerializer() {
    }
    public static AvgFunctionSerializer getInstance() {
        if (avgFunctionSerializer == null) {
            avgFunctionSerializer = new AvgFunctionSerializer();
        }
        return avgFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider){
        // Any node other than an AvgFunction raises a localized error whose template is formatted
        // with the name AvgFunction.
        if(!(node instanceof AvgFunction)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                , "AvgFunction"));
        }
        AvgFunction avgFunction = (AvgFunction)node;
        try {
            writer.writeStartObject();
            super.writeNodeType(avgFunction,writer);
            // No AvgFunction-specific fields exist, so the base class writes everything after the
            // node type.
            super.writeProperties(avgFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Wraps generator IOExceptions so callers see unchecked exceptions only.
            throw new RuntimeException(e);
        }
    }
}
