/*
 * Writes one ORDER BY item as a JSON object holding the node type, a "SortOrder" string and, when
 * an expression is present, an "Expression" member. The sort order is written every time. The
 * expression is handed to JsonDomFactory, which writes the nested node.
 * ExpressionWithSortOrderDeserializer reads these same capitalized keys back.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.orderby;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ExpressionWithSortOrderSerializer extends AbstractJsonSerializer<ExpressionWithSortOrder> {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static ExpressionWithSortOrderSerializer expressionWithSortOrderSerializer;

    private ExpressionWithSortOrderSerializer() {
    }

    public static ExpressionWithSortOrderSerializer getInstance() {
        if (expressionWithSortOrderSerializer == null) {
            expressionWithSortOrderSerializer = new ExpressionWithSortOrderSerializer();
        }
        return expressionWithSortOrderSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other ISerializer type is rejected with a localized error naming the expected node.
        if (!(node instanceof ExpressionWithSortOrder)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "ExpressionWithSortOrder"));
        }
        ExpressionWithSortOrder expWithSortOrder = (ExpressionWithSortOrder) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(expWithSortOrder, writer);
            // The sort order goes out as its toString text, which readEnum on the read side must
            // map back to a SortOrder value. It is written before the expression, although the
            // reader accepts either order.
            SerializerUtils.writePropertyValue(writer, "SortOrder", expWithSortOrder.getSortOrder().toString());
            writeExpression(expWithSortOrder.getExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Only IOException is wrapped here; runtime errors from the nested expression
            // serializer pass through unchanged.
            throw new RuntimeException(e);
        }
    }

    private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null expression writes no "Expression" key, so a node read back keeps the expression
        // its constructor set.
        if (expression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Expression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
