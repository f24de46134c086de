/*
 * Writes a QueryProperty as one JSON object. The inherited writeNodeType runs first, then fixed
 * keys in a set order, then FilterInfo only when present, all under the names
 * QueryPropertyDeserializer reads back. Enum fields are written through toString, and any failure
 * is printed and then rethrown as an IOException.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QueryPropertySerializer extends AbstractJsonSerializer<QueryProperty> {

    private QueryPropertySerializer() {
    }

    /**
     * Each call creates a new serializer; the constructor is private.
     */
    public static QueryPropertySerializer getInstance() {
        return new QueryPropertySerializer();
    }

    @Override
    public void serialize(QueryProperty queryProperty, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
        try {
            writer.writeStartObject();
            super.writeNodeType(queryProperty, writer);
            SerializerUtils.writePropertyValue(writer, "ID", queryProperty.getID());
            SerializerUtils.writePropertyValue(writer, "Code", queryProperty.getCode());
            SerializerUtils.writePropertyValue(writer, "Name", queryProperty.getName());
            SerializerUtils.writePropertyValue(writer, "Length", queryProperty.getLength());
            SerializerUtils.writePropertyValue(writer, "Precision", queryProperty.getPrecision());
            SerializerUtils.writePropertyValue(writer, "DefaultValue", queryProperty.getDefaultValue());
            // getMDataType here and getObjectType below must be non-null; toString on null throws
            // NullPointerException, which the catch turns into an IOException.
            SerializerUtils.writePropertyValue(writer, "MDataType", queryProperty.getMDataType().toString());
            SerializerUtils.writePropertyValue(writer, "Assembly", queryProperty.getAssemly());
            SerializerUtils.writePropertyValue(writer, "ClassName", queryProperty.getClassName());
            SerializerUtils.writePropertyValue(writer, "Grouping", queryProperty.getGrouping());
            SerializerUtils.writePropertyValue(writer, "AggregateFunction", queryProperty.getAggregateFunction());
            SerializerUtils.writePropertyValue(writer, "UdtID", queryProperty.getUdtID());
            SerializerUtils.writePropertyValue(writer, "UdtName", queryProperty.getUdtName());
            // LabelID comes after UdtName here but in a different place in the deserializer's
            // switch; the reader matches by name, so the order does not matter.
            SerializerUtils.writePropertyValue(writer, "LabelID", queryProperty.getLabelID());
            SerializerUtils.writePropertyValue(writer, "ObjectType", queryProperty.getObjectType().toString());
            writeFilterInfo(writer, queryProperty, serializerProvider);
            writer.writeEndObject();
        } catch (Exception e) {
            // The stack trace is printed even for an IOException, which is then rethrown
            // unchanged; any other exception is wrapped with it as cause.
            e.printStackTrace();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private void writeFilterInfo(JsonGenerator writer, QueryProperty queryProperty, SerializerProvider serializerProvider) throws Exception {
        // A null filter gives no FilterInfo key at all, not a JSON null; the deserializer also
        // accepts an explicit null.
        if (queryProperty.getFilterInfo() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "FilterInfo");
        // The key is written first, then the factory writes the value, with null as its third
        // argument.
        JsonConvertorFactory.getInstance().executeJsonSerializer(queryProperty.getFilterInfo(), writer, null, serializerProvider);
    }
}
