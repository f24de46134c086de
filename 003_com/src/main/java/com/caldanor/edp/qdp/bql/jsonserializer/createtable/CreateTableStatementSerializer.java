/*
 * Writes a CreateTableStatement as a JSON object holding its node type, then SchemaObjectName and
 * Definition when they are set; the nested nodes are serialized by the JsonDomFactory singleton.
 * The output keys match the names CreateTableStatementDeserializer switches on, so the two must be
 * changed together. A single lazily created instance is reused through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.createtable.CreateTableStatement;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class CreateTableStatementSerializer extends AbstractJsonSerializer<CreateTableStatement> {
    private CreateTableStatementSerializer() {}

    private static CreateTableStatementSerializer createTableStatementSerializer = null;

    public static CreateTableStatementSerializer getInstance() {
        if (createTableStatementSerializer == null) {
            createTableStatementSerializer = new CreateTableStatementSerializer();
        }
        return createTableStatementSerializer;
    }
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The type check comes before any output, so a wrong node throws the localized mismatch
        // error naming CreateTableStatement without writing an opening brace.
        if (!(node instanceof CreateTableStatement)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "CreateTableStatement"));
        }
        CreateTableStatement createTableStatement = (CreateTableStatement) node;
        // All writes share one try block. A failure anywhere, including inside a nested
        // serializer, is rethrown wrapped in a RuntimeException, and the object may then be left
        // without its closing brace.
        try {
            writer.writeStartObject();
            super.writeNodeType(createTableStatement, writer);
            // Key order in the output is node type, SchemaObjectName, Definition, following the
            // order of these calls.
            writeSchemaObjectName(createTableStatement.getSchemaObjectName(), writer, serializerProvider);
            writeDefinition(createTableStatement.getDefinition(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    private void writeSchemaObjectName(SchemaObjectName schemaObjectName, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Null parts are skipped entirely, so a statement with neither part set serializes to an
        // object holding only what writeNodeType writes.
        if (schemaObjectName == null)
            return;
        SerializerUtils.writePropertyName(writer, "SchemaObjectName");
        JsonDomFactory.getInstance().executeJsonSerializer(schemaObjectName, writer, serializerProvider);
    }

    private void writeDefinition(TableDefinition tableDefinition, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (tableDefinition == null)
            return;
        SerializerUtils.writePropertyName(writer, "Definition");
        JsonDomFactory.getInstance().executeJsonSerializer(tableDefinition, writer, serializerProvider);
    }

}
