/*
 * Writes a ToCharFunction node as a JSON object. The instance is shared and created lazily by
 * getInstance. jsonSerialize rejects any other node type, then writes the start of the object, the
 * node type, the properties and the end of the object, with the last three steps done through the
 * base FunctionCallSerializer.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ToCharFunctionSerializer extends FunctionCallSerializer<ToCharFunction> {

    private static ToCharFunctionSerializer toCharFunctionSerializer;

    private ToCharFunctionSerializer() {
    }

    public static ToCharFunctionSerializer getInstance() {
        if (toCharFunctionSerializer == null) {
            toCharFunctionSerializer = new ToCharFunctionSerializer();
        }
        return toCharFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The check happens before writeStartObject, so a wrong node type leaves no half-open
        // object in the output; the localized message has "ToCharFunction" filled into its format
        // template.
        if (!(node instanceof ToCharFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"ToCharFunction"));
        }
        ToCharFunction toCharFunction = (ToCharFunction) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(toCharFunction, writer);
            super.writeProperties(toCharFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // An IOException from the generator is wrapped as a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
