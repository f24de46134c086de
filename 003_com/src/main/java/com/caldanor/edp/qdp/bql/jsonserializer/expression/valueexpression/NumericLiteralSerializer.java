/*
 * Emits a NumericLiteral node as a JSON object containing its node type followed by Value and
 * LiteralType. getInstance supplies the shared serializer. jsonSerialize refuses nodes of any
 * other class, then writes the fields between start and end object markers.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NumericLiteral;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class NumericLiteralSerializer extends AbstractJsonSerializer<NumericLiteral> {
    private static NumericLiteralSerializer numericLiteralSerializer;

    private NumericLiteralSerializer() {
    }

    /**
     * Returns the single serializer, building it on the first request.
     */
    public static NumericLiteralSerializer getInstance() {
        if (numericLiteralSerializer == null) {
            numericLiteralSerializer = new NumericLiteralSerializer();
        }
        return numericLiteralSerializer;
    }
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Since any ISerializer can be passed in, a node of another kind fails here, before
        // anything is written, with a localized error naming NumericLiteral.
        if (!(node instanceof NumericLiteral)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString(
                    "Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "NumericLiteral"));
        }
        NumericLiteral numeric = (NumericLiteral) node;
        try {
            writer.writeStartObject();
            writeNodeType(numeric, writer);
            SerializerUtils.writePropertyValue(writer, "Value", numeric.getValue());
            // The literal type is serialized through its toString text, the form the deserializer
            // later skips.
            SerializerUtils.writePropertyValue(writer, "LiteralType", numeric.getLiteralType().toString());
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
