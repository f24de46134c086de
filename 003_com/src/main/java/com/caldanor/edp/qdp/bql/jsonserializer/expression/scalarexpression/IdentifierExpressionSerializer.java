/*
 * Writes an IdentifierExpression as a JSON object. The base class writes the node type, then
 * TablePrefix, EntitySourceID and PropertySourceID are written as plain values. Last comes
 * TableRule, written only when present and serialized recursively through JsonDomFactory. A node
 * of any other type is rejected with a localized error, and the generator's I/O failures are
 * rethrown as unchecked exceptions.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class IdentifierExpressionSerializer extends AbstractJsonSerializer<IdentifierExpression> {

    private static IdentifierExpressionSerializer identifierExpressionSerializer;

    private IdentifierExpressionSerializer() {

    }

    /**
     * Creates the instance on the first call and returns it on every later call; the private
     * constructor rules out other instances.
     */
    public static IdentifierExpressionSerializer getInstance() {
        if (identifierExpressionSerializer == null)
            identifierExpressionSerializer = new IdentifierExpressionSerializer();
        return identifierExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any node that is not an IdentifierExpression is rejected before the cast, with a
        // localized message naming the expected type.
        if (!(node instanceof IdentifierExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "IdentifierExpression"));
        }
        IdentifierExpression identifierExp = (IdentifierExpression) node;
        try {
            // The order is start, node type, plain fields, optional rule, end. The object is
            // closed only after the nested rule has been written in full.
            writer.writeStartObject();
            super.writeNodeType(identifierExp, writer);
            SerializerUtils.writePropertyValue(writer, "TablePrefix", identifierExp.getTablePrefix());
            SerializerUtils.writePropertyValue(writer, "EntitySourceID", identifierExp.getEntitySourceID());
            SerializerUtils.writePropertyValue(writer, "PropertySourceID", identifierExp.getPropertySourceID());
            writeTableRule(identifierExp.getTableRule(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeTableRule(Rule rule, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null rule writes no field at all, neither the name nor a value.
        if (rule == null)
            return;
        SerializerUtils.writePropertyName(writer, "TableRule");
        JsonDomFactory.getInstance().executeJsonSerializer(rule, writer, serializerProvider);
    }
}
