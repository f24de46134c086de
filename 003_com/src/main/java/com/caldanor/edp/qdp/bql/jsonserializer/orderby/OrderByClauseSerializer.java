/*
 * Writes an OrderByClause as a JSON object with its node type and, when it has any, an
 * "OrderByElements" array. Each element is handed to JsonDomFactory in list order, so the sort
 * keys keep their order. OrderByClauseDeserializer reads the same key back and rejects any other.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.orderby;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class OrderByClauseSerializer extends AbstractJsonSerializer<OrderByClause> {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static OrderByClauseSerializer orderByClauseSerializer;

    private OrderByClauseSerializer() {
    }

    public static OrderByClauseSerializer getInstance() {
        if (orderByClauseSerializer == null) {
            orderByClauseSerializer = new OrderByClauseSerializer();
        }
        return orderByClauseSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other ISerializer type is rejected with a localized error naming the expected node.
        if (!(node instanceof OrderByClause)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "OrderByClause"));
        }
        OrderByClause orderByClause = (OrderByClause) node;
        try {
            // The object is opened before the node type and the elements are written into it, and
            // it is closed after them.
            writer.writeStartObject();
            super.writeNodeType(orderByClause, writer);
            writeOrderByElements(orderByClause.getOrderByElements(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeOrderByElements(List<ExpressionWithSortOrder> orderByElements, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null or empty list writes neither the key nor an empty array. The object then holds
        // only the node type, and reading it back gives the clause its constructed element list.
        if (orderByElements == null || orderByElements.size() == 0) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "OrderByElements");
        try {
            writer.writeStartArray();
            for (ExpressionWithSortOrder expression : orderByElements) {
                // Each element becomes one array member. The deserializer casts every member to
                // ExpressionWithSortOrder, so the list must hold only that type.
                JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            // The IOException is wrapped here as a RuntimeException, so it is not caught again by
            // jsonSerialize, which catches only IOException.
            throw new RuntimeException(e);
        }
    }
}
