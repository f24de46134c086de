/*
 * Writes a RightFunction node as a single JSON object, guarding the node type first and then
 * wrapping the base class's node-type and property output in the object's start and end.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class RightFunctionSerializer extends FunctionCallSerializer<RightFunction> {

    /**
     * The shared serializer, created on the first getInstance call.
     */
    private static RightFunctionSerializer rightFunctionSerializer;

    private RightFunctionSerializer() {}

    public static RightFunctionSerializer getInstance() {
        if (rightFunctionSerializer == null) {
            rightFunctionSerializer = new RightFunctionSerializer();
        }
        return rightFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Fails for any other node type before the cast; the localized message comes through the
        // IResourceLocalizer bean and is formatted with the expected class name.
        if (!(node instanceof RightFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "RightFunction"));
        }

        RightFunction rightFunction = (RightFunction)node;
        try {
            writer.writeStartObject();
            // Written before the properties, just after the object opens.
            super.writeNodeType(rightFunction, writer);
            super.writeProperties(rightFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // An IOException from the generator is rethrown as an unchecked RuntimeException that
            // carries it as the cause.
            throw new RuntimeException(e);
        }
    }

}
