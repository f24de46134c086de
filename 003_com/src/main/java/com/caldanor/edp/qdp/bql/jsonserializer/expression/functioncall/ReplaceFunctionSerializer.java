/*
 * Emits a ReplaceFunction node as a JSON object, opening it, having the typed function-call base
 * class write the node type and properties, and closing it.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ReplaceFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ReplaceFunctionSerializer extends FunctionCallSerializer<ReplaceFunction> {

    /**
     * Lazily created and then shared; the constructor is private.
     */
    private static ReplaceFunctionSerializer replaceFunctionSerializer;

    private ReplaceFunctionSerializer() {
    }

    public static ReplaceFunctionSerializer getInstance() {
        if (replaceFunctionSerializer == null) {
            replaceFunctionSerializer = new ReplaceFunctionSerializer();
        }
        return replaceFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Rejects any node that is not a ReplaceFunction before the cast, using a message fetched
        // from the localizer bean in the application context and formatted with the expected class
        // name.
        if (!(node instanceof ReplaceFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ReplaceFunction"));
        }

        ReplaceFunction replaceFunction = (ReplaceFunction)node;
        try {
            writer.writeStartObject();
            // The node type precedes the properties inside the same object.
            super.writeNodeType(replaceFunction, writer);
            super.writeProperties(replaceFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Wraps the generator's IOException in an unchecked RuntimeException, keeping it as
            // the cause.
            throw new RuntimeException(e);
        }
    }

}
