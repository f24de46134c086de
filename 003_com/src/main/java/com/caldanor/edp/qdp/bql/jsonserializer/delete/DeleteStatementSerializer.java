/*
 * Writes a DeleteStatement as one JSON object through a Jackson generator. jsonSerialize checks
 * the node type, opens the object and lets the base class write the node type. It then writes
 * Target, FromClause and WhereClause in that fixed order and closes the object. Each child goes
 * through the shared JsonDomFactory, which picks the serializer for the child's own type. A null
 * child is skipped, so its property is simply missing from the output, and the deserializer
 * accepts that because it reads only the names present.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.delete;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class DeleteStatementSerializer extends AbstractJsonSerializer<DeleteStatement> {
    private static DeleteStatementSerializer deleteStatementSerializer;

    private DeleteStatementSerializer() {
    }

    /**
     * Creates the single shared instance lazily on the first call.
     */
    public static DeleteStatementSerializer getInstance() {
        if (deleteStatementSerializer == null)
            deleteStatementSerializer = new DeleteStatementSerializer();
        return deleteStatementSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other ISerializer is refused before anything reaches the generator. The localized
        // message is formatted with the expected node name.
        if (!(node instanceof DeleteStatement)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "DeleteStatement"));
        }
        DeleteStatement deleteStatement = (DeleteStatement) node;
        // An IOException from the generator is wrapped in a RuntimeException, so callers see only
        // unchecked exceptions from this method.
        try {
            // 开始标签
            writer.writeStartObject();
            // Runs after writeStartObject and before any child, so the type entry sits inside this
            // object ahead of the child properties.
            super.writeNodeType(deleteStatement, writer);
            // 序列化子节点
            writeTarget(deleteStatement.getTarget(), writer, serializerProvider);
            writeFromClause(deleteStatement.getFromClause(), writer, serializerProvider);
            writeWhereClause(deleteStatement.getWhereClause(), writer, serializerProvider);
            // 结束标签
            writer.writeEndObject();
        } catch (IOException e) {
            //TODO 异常抛出方式
            throw new RuntimeException(e);
        }
    }

    private void writeTarget(TableReference tableRef, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The name is written only when a child follows it, because a property name with no value
        // would leave the JSON invalid.
        if (tableRef == null)
            return;
        SerializerUtils.writePropertyName(writer, "Target");
        JsonDomFactory.getInstance().executeJsonSerializer(tableRef, writer, serializerProvider);
    }

    private void writeFromClause(FromClause fromClause, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (fromClause == null)
            return;
        SerializerUtils.writePropertyName(writer, "FromClause");
        JsonDomFactory.getInstance().executeJsonSerializer(fromClause, writer, serializerProvider);
    }

    private void writeWhereClause(WhereClause whereClause, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (whereClause == null)
            return;
        SerializerUtils.writePropertyName(writer, "WhereClause");
        JsonDomFactory.getInstance().executeJsonSerializer(whereClause, writer, serializerProvider);
    }
}
