/*
 * Writes a TableDefinition as one JSON object holding its node type and, when there are any
 * columns, a ColumnDefinitions array. Each array element is serialized through the JsonDomFactory.
 * TableDefinitionDeserializer reads this back and accepts only that one array property. A node of
 * another type raises a localized RuntimeException, and IOExceptions from the generator are
 * wrapped in RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class TableDefinitionSerializer extends AbstractJsonSerializer<TableDefinition> {
    /**
     * Shared instance, created on the first getInstance call; the private constructor leaves
     * getInstance as the only way to get one.
     */
    private static TableDefinitionSerializer tableDefinitionSerializer;

    private TableDefinitionSerializer() {
    }

    public static TableDefinitionSerializer getInstance() {
        if (tableDefinitionSerializer == null) {
            tableDefinitionSerializer = new TableDefinitionSerializer();
        }

        return tableDefinitionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The type check runs before the cast, so a node of the wrong type fails with the
        // localized message and nothing is written.
        if(!(node instanceof TableDefinition)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "TableDefinition"));
        }

        TableDefinition tableDefinition = (TableDefinition)node;

        try {
            writer.writeStartObject();

            super.writeNodeType(tableDefinition, writer);

            writeColumnDefinitions(tableDefinition.getColumnDefinitions(), writer, serializerProvider);

            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeColumnDefinitions(List<ColumnDefinition> columnDefinitions, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null or empty column list produces an object holding only the node type. Reading such
        // an object back leaves the new definition's column list untouched.
        if(columnDefinitions == null || columnDefinitions.size() == 0) return;

        SerializerUtils.writePropertyName(writer, "ColumnDefinitions");

        try {
            writer.writeStartArray();
            // Columns are written in list order, and TableDefinitionDeserializer appends them back
            // in that same order.
            for (ColumnDefinition columnDefinition : columnDefinitions){
                JsonDomFactory.getInstance().executeJsonSerializer(columnDefinition, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
