/*
 * Serializes a RowNumberFunction node to a JSON object, checking the node type first and then
 * having the typed function-call base class write the node type and properties between the
 * object's start and end.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RowNumberFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class RowNumberFunctionSerializer extends FunctionCallSerializer<RowNumberFunction> {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static RowNumberFunctionSerializer rowNumberFunctionSerializer;

    private RowNumberFunctionSerializer() {}

    public static RowNumberFunctionSerializer getInstance() {
        if (rowNumberFunctionSerializer == null) {
            rowNumberFunctionSerializer = new RowNumberFunctionSerializer();
        }
        return rowNumberFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Stops any node that is not a RowNumberFunction before the cast, throwing a
        // RuntimeException whose localized message comes from the IResourceLocalizer bean in the
        // application context and is formatted with the expected class name.
        if (!(node instanceof RowNumberFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "RowNumberFunction"));
        }

        RowNumberFunction rowNumberFunction = (RowNumberFunction)node;
        try {
            writer.writeStartObject();
            // Goes out before the properties, inside the object just opened.
            super.writeNodeType(rowNumberFunction, writer);
            super.writeProperties(rowNumberFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Any IOException from the generator is rethrown wrapped in an unchecked
            // RuntimeException, with the original kept as the cause.
            throw new RuntimeException(e);
        }
    }

}
