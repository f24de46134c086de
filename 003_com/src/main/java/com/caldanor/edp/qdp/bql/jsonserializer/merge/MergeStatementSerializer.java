/*
 * Writes a MergeStatement node as one JSON object that MergeStatementDeserializer can read back.
 * jsonSerialize checks the node type, opens the object, writes the node type through the base
 * class, then writes the target, source, ON condition and merge clauses in that order, and closes
 * the object. Each part goes through its own helper: the helper skips the part when it is absent,
 * and otherwise writes the key and hands the value to JsonDomFactory, which writes the nested
 * node. The key names here must match the cases in the deserializer exactly, or reading the JSON
 * back fails on an unknown property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.merge;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeStatement;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class MergeStatementSerializer extends AbstractJsonSerializer<MergeStatement> {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static MergeStatementSerializer mergeStatementSerializer;

    private MergeStatementSerializer() {
    }

    public static MergeStatementSerializer getInstance() {
        if (mergeStatementSerializer == null) {
            mergeStatementSerializer = new MergeStatementSerializer();
        }
        return mergeStatementSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The signature accepts any ISerializer, so a node of another type is rejected here with a
        // localized error naming the expected node.
        if (!(node instanceof MergeStatement)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "MergeStatement"));
        }
        MergeStatement mergeStatement = (MergeStatement) node;
        try {
            // The object must be opened before writeNodeType and the helpers, because they all
            // write members into it; writeEndObject closes it only after the last part.
            writer.writeStartObject();
            super.writeNodeType(mergeStatement, writer);
            //1、目标表
            writeTarget(mergeStatement.getTarget(), writer, serializerProvider);
            //2、源表或查询
            writeSource(mergeStatement.getSource(), writer, serializerProvider);
            //3、ON 语句筛选条件
            writeSearchCondition(mergeStatement.getSearchCondition(), writer, serializerProvider);
            //4、合并子句
            writeActionClause(mergeStatement.getMergeActionClauses(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (Exception error) {
            // The catch takes every Exception, including RuntimeExceptions thrown by nested
            // serializers, and wraps it once more in a new RuntimeException.
            throw new RuntimeException(error);
        }
    }

    private void writeTarget(TableReference tableReference, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null target writes no "target" key at all, so on reading back the target stays as a
        // new MergeStatement has it.
        if (tableReference == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "target");
        JsonDomFactory.getInstance().executeJsonSerializer(tableReference, writer, serializerProvider);
    }

    private void writeActionClause(List<MergeActionClause> mergeClauses, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Null and empty lists are treated alike: no key and no empty array are written. A
        // statement read back then keeps the clause list it was constructed with.
        if (mergeClauses == null || mergeClauses.size() == 0) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "mergeActionClauses");
        try {
            writer.writeStartArray();
            // Clauses are written as array elements in list order; the deserializer appends them
            // in the order it reads them, so the order survives a round trip.
            for (var mergeClause : mergeClauses) {
                JsonDomFactory.getInstance().executeJsonSerializer(mergeClause, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeSource(TableReference tableReference, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null source writes no "source" key.
        if (tableReference == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "source");
        JsonDomFactory.getInstance().executeJsonSerializer(tableReference, writer, serializerProvider);
    }

    private void writeSearchCondition(BooleanExpression searchCondition, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null search condition writes no "searchCondition" key, so the ON condition stays unset
        // after reading back.
        if (searchCondition == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "searchCondition");
        JsonDomFactory.getInstance().executeJsonSerializer(searchCondition, writer, serializerProvider);
    }
}
