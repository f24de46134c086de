/*
 * Writes a ValuesInsertSource node as a JSON object with the node-type entry, an IsDefaultValues
 * flag, and a RowValues array that appears only when rows exist. Each row is handed to
 * JsonDomFactory and written as its own object. That object-per-element array is what
 * ValuesInsertSourceDeserializer reads back under RowValues.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class ValuesInsertSourceSerializer extends AbstractJsonSerializer<ValuesInsertSource> {
    private static ValuesInsertSourceSerializer valuesInsertSourceSerializer = null;

    private ValuesInsertSourceSerializer()
    {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ValuesInsertSourceSerializer getInstance() {
        if (valuesInsertSourceSerializer == null) {
            valuesInsertSourceSerializer = new ValuesInsertSourceSerializer();
        }
        return valuesInsertSourceSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other node type is refused with a localized error naming ValuesInsertSource.
        if (!(node instanceof ValuesInsertSource)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ValuesInsertSource"));
        }
        ValuesInsertSource valuesInsertSource = (ValuesInsertSource)node;

        try {
            writer.writeStartObject();
            super.writeNodeType(valuesInsertSource, writer);

            // Unlike RowValues, this flag is never left out, so the reader always sees it, even
            // when it is false.
            SerializerUtils.writePropertyValue(writer, "IsDefaultValues", valuesInsertSource.getIsDefaultValues());

            writeRowValues(valuesInsertSource.getRowValues(), writer, serializerProvider);

            writer.writeEndObject();
        } catch (IOException e) {
            // An IOException from the generator surfaces as an unchecked RuntimeException because
            // jsonSerialize declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    private void writeRowValues(List<RowValue> rowValues, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Null or empty rows skip the property, so reading the output back leaves the row list as
        // the new node starts with it.
        if (rowValues == null || rowValues.size() == 0) {return;}

        SerializerUtils.writePropertyName(writer, "RowValues");
        try {
            writer.writeStartArray();
            for (RowValue rVal : rowValues) {
                // Each row is written as one array element; the factory chooses the serializer
                // from the row's runtime type.
                JsonDomFactory.getInstance().executeJsonSerializer(rVal, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
