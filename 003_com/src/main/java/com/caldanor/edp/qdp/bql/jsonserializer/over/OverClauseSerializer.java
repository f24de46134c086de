/*
 * Writes an OverClause node as one JSON object whose property names match what
 * OverClauseDeserializer reads. jsonSerialize checks the node's type, then writes the start of the
 * object and the node type through the base class. It then adds "Partitions" as an array of scalar
 * expressions and "OrderByClause" as a nested node. Each nested node is written by the serializer
 * that JsonDomFactory picks. Empty parts are left out, and I/O failures are rethrown unchecked.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.over;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

/**
 * 分析子句
 */
public class OverClauseSerializer extends AbstractJsonSerializer<OverClause> {
    /**
     * Shared instance, created lazily by getInstance and reused afterwards.
     */
    private static OverClauseSerializer overClauseSerializer;

    private OverClauseSerializer() {
    }

    public static OverClauseSerializer getInstance(){
        if (overClauseSerializer == null) {
            overClauseSerializer = new OverClauseSerializer();
        }
        return overClauseSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any node that is not an OverClause is rejected with a localized type-mismatch error
        // before anything is written.
        if(!(node instanceof OverClause)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "OverClause"));
        }
        OverClause overClause = (OverClause) node;
        try {
            writer.writeStartObject();
            // The node type goes first inside the object, ahead of the clause's own properties.
            super.writeNodeType(overClause, writer);
            // Properties are written in a fixed order, Partitions then OrderByClause; a clause
            // with neither produces an object holding only the node type.
            writePartitions(overClause.getPartitions(), writer, serializerProvider);
            writeOrderBy(overClause.getOrderByClause(), writer, serializerProvider);
        writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writePartitions(List<ScalarExpression> partitions, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null or empty list writes no "Partitions" key at all, rather than writing an empty
        // array.
        if (partitions == null || partitions.size() == 0)
            return;

        SerializerUtils.writePropertyName(writer, "Partitions");
        try {
            writer.writeStartArray();
            for (ScalarExpression scalarExp : partitions) {
                // Each expression becomes one object in the array, written by whatever serializer
                // the factory selects for its type.
                JsonDomFactory.getInstance().executeJsonSerializer(scalarExp, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeOrderBy(OrderByClause orderByClause, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A missing order-by clause leaves the "OrderByClause" key out of the object.
        if (orderByClause == null)
            return;

        SerializerUtils.writePropertyName(writer, "OrderByClause");
        JsonDomFactory.getInstance().executeJsonSerializer(orderByClause, writer, serializerProvider);
    }
}
