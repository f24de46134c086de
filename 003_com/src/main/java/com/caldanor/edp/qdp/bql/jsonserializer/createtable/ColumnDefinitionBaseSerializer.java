/*
 * Writes the two shared column properties, ColumnIdentifier then DataType, into a JSON object that
 * a subclass has already opened. Each value is handed to the JsonDomFactory singleton and written
 * as a nested node.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinitionBase;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class ColumnDefinitionBaseSerializer<T> extends AbstractJsonSerializer<T> {

    /**
     * Writes only property name/value pairs, so the caller owns writeStartObject and
     * writeEndObject around this call.
     */
    protected void writeProperties(ColumnDefinitionBase colDefBase, JsonGenerator writer, SerializerProvider serializerProvider) {
        writeColumnIdentifier(colDefBase.getColumnIdentifier(), writer, serializerProvider);
        writeDataType(colDefBase.getDataType(), writer, serializerProvider);
    }

    private void writeColumnIdentifier(Identifier columnIdentifier, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null identifier is left out entirely rather than written as JSON null, so the reading
        // side never sees the key.
        if (columnIdentifier == null)
            return;
        SerializerUtils.writePropertyName(writer, "ColumnIdentifier");
        JsonDomFactory.getInstance().executeJsonSerializer(columnIdentifier, writer, serializerProvider);
    }


    private void writeDataType(DataTypeReference dataType, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Same omission rule as the identifier: a missing data type produces no DataType key.
        if (dataType == null)
            return;
        SerializerUtils.writePropertyName(writer, "DataType");
        JsonDomFactory.getInstance().executeJsonSerializer(dataType, writer, serializerProvider);
    }
}
