/*
 * Writes an IdentifierOrValueExpression node as one JSON object: the node type first, then an
 * Identifier property and a ValueExpression property. Each child is written only when it is
 * non-null. Nested children are serialized through the JsonDomFactory singleton, so each child's
 * content comes from its own serializer. Generator IOExceptions are rethrown unchecked, and a node
 * of any other type is rejected with a localized error before anything is written.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.identifier;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.ValueExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class IdentifierOrValueExpressionSerializer extends AbstractJsonSerializer<IdentifierOrValueExpression> {
    private static IdentifierOrValueExpressionSerializer identifierOrValueExpressionSerializer;

    private IdentifierOrValueExpressionSerializer() {
    }

    public static IdentifierOrValueExpressionSerializer getInstance() {
        if (identifierOrValueExpressionSerializer == null) {
            identifierOrValueExpressionSerializer = new IdentifierOrValueExpressionSerializer();
        }
        return identifierOrValueExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Checked before writeStartObject, so a mismatched node leaves the generator untouched.
        if (!(node instanceof IdentifierOrValueExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "IdentifierOrValueExpression"));
        }
        IdentifierOrValueExpression identifierOrValueExpression = (IdentifierOrValueExpression) node;
        try {
            writer.writeStartObject();

            writeNodeType(identifierOrValueExpression, writer);

            // Written as Identifier, then ValueExpression; the deserializer's switch accepts them
            // in any order.
            writeIdentifier(identifierOrValueExpression.getIdentifier(), writer, serializerProvider);

            writeValueExpression(identifierOrValueExpression.getValueExpression(), writer, serializerProvider);

            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeIdentifier(Identifier identifier, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null child is omitted entirely instead of written as JSON null, so reading the output
        // back leaves that field unset.
        if (identifier == null) {
            return;
        }
        // The property name is written here, and the factory then writes the child's value right
        // after it.
        SerializerUtils.writePropertyName(writer, "Identifier");
        JsonDomFactory.getInstance().executeJsonSerializer(identifier, writer, serializerProvider);
    }

    private void writeValueExpression(ValueExpression valueExpression, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (valueExpression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "ValueExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(valueExpression, writer, serializerProvider);
    }

}
