/*
 * Writes a RoundFunction node as a JSON object: non-matching nodes are refused, then the base
 * class writes the node type and the properties inside the object.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RoundFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class RoundFunctionSerializer extends FunctionCallSerializer<RoundFunction> {

    /**
     * One shared serializer, made the first time getInstance runs.
     */
    private static RoundFunctionSerializer roundFunctionSerializer;

    private RoundFunctionSerializer() {}

    public static RoundFunctionSerializer getInstance() {
        if (roundFunctionSerializer == null) {
            roundFunctionSerializer = new RoundFunctionSerializer();
        }
        return roundFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Guards the cast below; any other node fails with a localized message from the
        // IResourceLocalizer bean, formatted with the expected class name.
        if (!(node instanceof RoundFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "RoundFunction"));
        }

        RoundFunction roundFunction = (RoundFunction)node;
        try {
            writer.writeStartObject();
            // The node type is written first, ahead of the properties.
            super.writeNodeType(roundFunction, writer);
            super.writeProperties(roundFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Turns the generator's IOException into an unchecked RuntimeException, keeping the
            // original as cause.
            throw new RuntimeException(e);
        }
    }

}
