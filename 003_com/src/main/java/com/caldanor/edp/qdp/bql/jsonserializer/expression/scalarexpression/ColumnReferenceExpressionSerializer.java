/*
 * Writes a ColumnReferenceExpression as a JSON object. The node type comes first, then the four
 * plain fields through SerializerUtils.writePropertyValue, then the UdtInfos array and the
 * TableRule object. Each nested value is serialized through JsonDomFactory. The field names are
 * the ones ColumnReferenceExpressionDeserializer accepts. A null or empty UdtInfos list and a null
 * rule are left out entirely, and I/O failures come out as unchecked RuntimeExceptions.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class ColumnReferenceExpressionSerializer extends AbstractJsonSerializer<ColumnReferenceExpression> {

    private static ColumnReferenceExpressionSerializer columnReferenceExpressionSerializer;

    private ColumnReferenceExpressionSerializer() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; no other
     * code path can build one.
     */
    public static ColumnReferenceExpressionSerializer getInstance() {
        if (columnReferenceExpressionSerializer == null)
            columnReferenceExpressionSerializer = new ColumnReferenceExpressionSerializer();
        return columnReferenceExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any node that is not a ColumnReferenceExpression is rejected before the cast, with a
        // localized message naming the expected type.
        if (!(node instanceof ColumnReferenceExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ColumnReferenceExpression"));
        }
        ColumnReferenceExpression columnRefExp = (ColumnReferenceExpression) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(columnRefExp, writer);
            // These four values are passed to writePropertyValue whether or not they are null,
            // unlike the array and the rule below, which are skipped when absent.
            SerializerUtils.writePropertyValue(writer, "TablePrefix", columnRefExp.getTablePrefix());
            SerializerUtils.writePropertyValue(writer, "IsColumnValueRef", columnRefExp.getIsColumnValueRef());
            SerializerUtils.writePropertyValue(writer, "EntitySourceID", columnRefExp.getEntitySourceID());
            SerializerUtils.writePropertyValue(writer, "PropertySourceID", columnRefExp.getPropertySourceID());
            // UdtInfos is written before TableRule, but the deserializer picks handlers by field
            // name, so reading does not depend on this order.
            writeUdtInfos(columnRefExp.getUdtInfos(), writer, serializerProvider);
            writeTableRule(columnRefExp.getTableRule(), writer, serializerProvider);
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

    private void writeUdtInfos(List<UdtInfo> udtInfos, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null list and an empty list are both skipped, so the field is missing rather than an
        // empty array. For example, a list of two UdtInfo entries writes "UdtInfos" followed by an
        // array of two objects.
        if (udtInfos == null || udtInfos.size() == 0)
            return;
        try {
            SerializerUtils.writePropertyName(writer, "UdtInfos");
            writer.writeStartArray();
            for (UdtInfo udtInfo : udtInfos) {
                JsonDomFactory.getInstance().executeJsonSerializer(udtInfo, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
