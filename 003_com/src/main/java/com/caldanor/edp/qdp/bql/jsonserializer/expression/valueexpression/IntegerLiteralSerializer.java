/*
 * Writes an IntegerLiteral node as one JSON object holding its node type, its Value and its
 * LiteralType name. These are the same Value and LiteralType fields the matching deserializer
 * accepts. The shared instance comes from getInstance, and jsonSerialize checks the node's type
 * before it writes anything.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class IntegerLiteralSerializer extends AbstractJsonSerializer<IntegerLiteral> {
    private static IntegerLiteralSerializer integerLiteralSerializer;

    private IntegerLiteralSerializer() {
    }

    /**
     * Builds the shared instance lazily on first use and hands back that same object on later
     * calls.
     */
    public static IntegerLiteralSerializer getInstance() {
        if (integerLiteralSerializer == null) {
            integerLiteralSerializer = new IntegerLiteralSerializer();
        }
        return integerLiteralSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The parameter is typed as ISerializer, so any other node kind is refused here, before
        // any output is written, with a localized message that names IntegerLiteral.
        if (!(node instanceof IntegerLiteral)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString(
                    "Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "IntegerLiteral"));
        }
        IntegerLiteral integer = (IntegerLiteral) node;
        try {
            writer.writeStartObject();
            writeNodeType(integer, writer);
            SerializerUtils.writePropertyValue(writer, "Value", integer.getValue());
            // The literal type is written as its toString text.
            SerializerUtils.writePropertyValue(writer, "LiteralType", integer.getLiteralType().toString());
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
