/*
 * Writes a ColumnDefinition as one JSON object: the node type first, then the shared
 * ColumnIdentifier and DataType properties from the base serializer, then DefaultConstraint when
 * it is set. Nested nodes are written by the JsonDomFactory singleton. A single lazily created
 * instance is reused through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ColumnDefinitionSerializer extends ColumnDefinitionBaseSerializer<ColumnDefinition> {
    private ColumnDefinitionSerializer() {}

    private static ColumnDefinitionSerializer columnDefinitionSerializer = null;

    public static ColumnDefinitionSerializer getInstance() {
        if (columnDefinitionSerializer == null)
            columnDefinitionSerializer = new ColumnDefinitionSerializer();
        return columnDefinitionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Rejects any other node type before anything is written, so a mismatched call leaves the
        // generator untouched. The localized message is filled with the expected type name,
        // ColumnDefinition.
        if (!(node instanceof ColumnDefinition)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ColumnDefinition"));
        }
        ColumnDefinition columnDefinition = (ColumnDefinition) node;
        // Checked IOExceptions from the generator are wrapped in RuntimeException because
        // jsonSerialize declares no checked exceptions.
        try {
            writer.writeStartObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The order of these calls fixes the key order in the output: node type, ColumnIdentifier,
        // DataType, DefaultConstraint.
        super.writeNodeType(columnDefinition, writer);
        super.writeProperties(columnDefinition, writer, serializerProvider);
        writeDefaultConstraint(columnDefinition.getDefaultConstraint(), writer, serializerProvider);
        try {
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeDefaultConstraint(DefaultConstraintDefinition defaultConstraintDefinition, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null constraint writes no DefaultConstraint key, and the deserializer then leaves that
        // property unset.
        if (defaultConstraintDefinition == null)
            return;
        SerializerUtils.writePropertyName(writer, "DefaultConstraint");
        JsonDomFactory.getInstance().executeJsonSerializer(defaultConstraintDefinition, writer, serializerProvider);
    }
}
