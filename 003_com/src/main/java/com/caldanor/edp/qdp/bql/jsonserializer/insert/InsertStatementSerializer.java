/*
 * Writes an InsertStatement node as one JSON object in a fixed order: node type, Target,
 * InsertOption, Columns and InsertSource. Target and InsertSource are nested nodes serialized
 * through the JsonDomFactory singleton and are omitted when null. Columns becomes an array of
 * nested nodes and is omitted when null or empty. InsertOption is always written as its enum text.
 * Generator IOExceptions are rethrown unchecked, and a node of any other type is rejected with a
 * localized error before output starts.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.insert.InsertSource;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class InsertStatementSerializer extends AbstractJsonSerializer<InsertStatement> {
    private static InsertStatementSerializer insertStatementSerializer;

    private InsertStatementSerializer() {
    }

    public static InsertStatementSerializer getInstance() {
        if (insertStatementSerializer == null) {
            insertStatementSerializer = new InsertStatementSerializer();
        }
        return insertStatementSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (!(node instanceof InsertStatement)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "InsertStatement"));
        }
        InsertStatement insertStatement = (InsertStatement) node;
        try {
            writer.writeStartObject();

            super.writeNodeType(insertStatement,writer);

            writeTarget(insertStatement.getTarget(), writer, serializerProvider);

            // Written unconditionally as the enum's toString text, which
            // InsertStatementDeserializer reads back through readEnum.
            SerializerUtils.writePropertyValue(writer, "InsertOption", insertStatement.getInsertOption().toString());

            writeColumns(insertStatement.getColumns(), writer, serializerProvider);

            writeInsertSource(insertStatement.getInsertSource(), writer, serializerProvider);

            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeTarget(TableReference tableReference, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null target produces no Target key at all, rather than a JSON null.
        if (tableReference == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Target");
        JsonDomFactory.getInstance().executeJsonSerializer(tableReference, writer, serializerProvider);
    }

    private void writeColumns(List<ScalarExpression> columns, JsonGenerator writer, SerializerProvider serializerProvider) {
        // An empty list is treated like null: no Columns key is written, so reading back leaves
        // the statement's own list with nothing added.
        if (columns == null || columns.size() == 0) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Columns");
        try {
            // For example, two column references yield a Columns array of two objects in list
            // order, each written by the factory for its node's type.
            writer.writeStartArray();
            for (ScalarExpression columnRefExp : columns) {
                JsonDomFactory.getInstance().executeJsonSerializer(columnRefExp, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            // writeColumns declares no checked exceptions, so generator failures are rethrown as
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    private void writeInsertSource(InsertSource insertSource, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null source is omitted, and the deserializer then leaves the statement's InsertSource
        // unset.
        if (insertSource == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "InsertSource");
        JsonDomFactory.getInstance().executeJsonSerializer(insertSource, writer, serializerProvider);
    }
}
