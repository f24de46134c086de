/*
 * Serializes a StringLiteral node into a JSON object holding the node type, Value and LiteralType.
 * The shared serializer is obtained from getInstance. jsonSerialize first confirms the node is a
 * StringLiteral, then writes the three entries inside one object.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.StringLiteral;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class StringLiteralSerializer extends AbstractJsonSerializer<StringLiteral> {
    private static StringLiteralSerializer stringLiteralSerializer;

    private StringLiteralSerializer() {
    }

    /**
     * Lazily creates the shared serializer and returns it on this and every later call.
     */
    public static StringLiteralSerializer getInstance() {
        if (stringLiteralSerializer == null) {
            stringLiteralSerializer = new StringLiteralSerializer();
        }
        return stringLiteralSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A node of any other class is rejected with a localized error naming StringLiteral, and
        // nothing is written to the generator.
        if (!(node instanceof StringLiteral)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString(
                    "Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "StringLiteral"));
        }
        StringLiteral stringLiteral = (StringLiteral) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(stringLiteral, writer);
            SerializerUtils.writePropertyValue(writer, "Value", stringLiteral.getValue());
            // LiteralType is written as the toString text of the literal type.
            SerializerUtils.writePropertyValue(writer, "LiteralType", stringLiteral.getLiteralType().toString());
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
