/*
 * Writes a DataSource as one JSON object: the node type, nine scalar properties, then four arrays
 * for field maps, param maps, association BEs and the data-right set. Every nested element is
 * passed to JsonConvertorFactory with a null second argument. The keys are the ones
 * DataSourceDeserializer reads. That reader dispatches by name, so the order written here need not
 * match the order it checks.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.AssociationBE;
import com.caldanor.edp.qdp.api.DataRightItem;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.FieldMap;
import com.caldanor.edp.qdp.api.ParamMap;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class DataSourceSerializer extends AbstractJsonSerializer<DataSource> {
    private DataSourceSerializer() {
    }

    /**
     * Returns a new, stateless instance on every call.
     */
    public static DataSourceSerializer getInstance() {
        return new DataSourceSerializer();
    }


    public void serialize(DataSource dataSource, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(dataSource, jsonGenerator);

            // Enums are written as their toString text, which DataSourceDeserializer reads back
            // through readEnum.
            SerializerUtils.writePropertyValue(jsonGenerator, "DataSrcType", dataSource.getDataSrcType().toString());
            SerializerUtils.writePropertyValue(jsonGenerator, "ID", dataSource.getId());
            SerializerUtils.writePropertyValue(jsonGenerator, "Code", dataSource.getCode());
            SerializerUtils.writePropertyValue(jsonGenerator, "Name", dataSource.getName());
            SerializerUtils.writePropertyValue(jsonGenerator, "SU", dataSource.getServiceUnit());
            SerializerUtils.writePropertyValue(jsonGenerator, "Description", dataSource.getDescription());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetID", dataSource.getTargetID());
            SerializerUtils.writePropertyValue(jsonGenerator, "Condition", dataSource.getCondition());
            SerializerUtils.writePropertyValue(jsonGenerator, "JoinType", dataSource.getJoinType().toString());

            // Unlike SourceUdtInfos in DataRightItemSerializer, these four arrays are always
            // written, as [] when a list is empty.
            WriteFieldMaps(jsonGenerator, dataSource, serializerProvider);
            WriteParamMaps(jsonGenerator, dataSource, serializerProvider);
            WriteAssociationBEs(jsonGenerator, dataSource, serializerProvider);
            WriteDataRightSet(jsonGenerator, dataSource, serializerProvider);

            // The object is closed only after the four arrays, so they are written inside it.
            jsonGenerator.writeEndObject();
        } catch (Exception e) {
            // Any exception here, including one from a null enum above, is passed to the caller
            // as an IOException.
            if (e instanceof IOException)
                throw (IOException) e;
            throw new IOException(e);
        }

    }

    /**
     * Writes the key, then opens the array, then makes one factory call per entry in list order,
     * then closes the array.
     */
    private void WriteFieldMaps(JsonGenerator writer, DataSource dataSource, SerializerProvider serializerProvider) throws Exception {
        if (dataSource == null)
            return;
        SerializerUtils.writePropertyName(writer, "FieldMaps");
        writer.writeStartArray();
        for (FieldMap fieldMap : dataSource.getFieldMaps()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(fieldMap, writer, null,serializerProvider);
        }
        writer.writeEndArray();
    }

    /**
     * Same pattern as WriteFieldMaps, for the param maps.
     */
    private void WriteParamMaps(JsonGenerator writer, DataSource dataSource, SerializerProvider serializerProvider) throws Exception {
        if (dataSource == null)
            return;
        SerializerUtils.writePropertyName(writer, "ParamMaps");
        writer.writeStartArray();
        for (ParamMap paramMap : dataSource.getParamMaps()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(paramMap, writer,null ,serializerProvider);
        }
        writer.writeEndArray();
    }

    /**
     * Same pattern, for the association BEs.
     */
    private void WriteAssociationBEs(JsonGenerator writer, DataSource dataSource, SerializerProvider serializerProvider) throws Exception {
        if (dataSource == null)
            return;
        SerializerUtils.writePropertyName(writer, "AssociationBEs");
        writer.writeStartArray();
        for (AssociationBE associationBE : dataSource.getAssociationBEs()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(associationBE, writer, null,serializerProvider);
        }
        writer.writeEndArray();
    }

    /**
     * Same pattern, for the data-right set.
     */
    private void WriteDataRightSet(JsonGenerator writer, DataSource dataSource, SerializerProvider serializerProvider) throws Exception {
        if (dataSource == null)
            return;
        SerializerUtils.writePropertyName(writer, "DataRightSet");
        writer.writeStartArray();
        for (DataRightItem dataRightItem : dataSource.getDataRightSet()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(dataRightItem, writer, null,serializerProvider);
        }
        writer.writeEndArray();
    }

}
