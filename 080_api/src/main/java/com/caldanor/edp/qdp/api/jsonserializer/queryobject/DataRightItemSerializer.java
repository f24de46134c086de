/*
 * Writes a DataRightItem as a JSON object whose keys match those DataRightItemDeserializer reads.
 * The node type comes first, then the seven string properties, then an optional SourceUdtInfos
 * array whose elements JsonDomFactory writes.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.DataRightItem;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class DataRightItemSerializer extends AbstractJsonSerializer<DataRightItem> {
    private DataRightItemSerializer() {
    }

    /**
     * A new instance per call. No state is kept between calls.
     */
    public static DataRightItemSerializer getInstance() {
        return new DataRightItemSerializer();
    }


    public void serialize(DataRightItem dataRightItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(dataRightItem, jsonGenerator);

            SerializerUtils.writePropertyValue(jsonGenerator, "ID", dataRightItem.getId());
            SerializerUtils.writePropertyValue(jsonGenerator, "ElementID", dataRightItem.getElementID());
            SerializerUtils.writePropertyValue(jsonGenerator, "ElementName", dataRightItem.getElementName());
            SerializerUtils.writePropertyValue(jsonGenerator, "DataRightObject", dataRightItem.getDataRightObject());
            SerializerUtils.writePropertyValue(jsonGenerator, "DataRightObjectName", dataRightItem.getDataRightObjectName());
            SerializerUtils.writePropertyValue(jsonGenerator, "DataRightField", dataRightItem.getDataRightField());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceObjectID", dataRightItem.getSourceObjectID());

            // SourceUdtInfos is left out when it is null or empty, so an item with no entries
            // produces no key at all. On reading, the list then stays as the new item built it.
            writeUdtInfo(dataRightItem.getSourceUdtInfos(), jsonGenerator, serializerProvider);


            jsonGenerator.writeEndObject();
        }
        catch (IOException e)
        {
            // An I/O failure is printed and then rethrown unchanged, so the caller still gets it.
            // By then the generator may already hold a partly written object.
            e.printStackTrace();
            throw e;
        }
    }

    private void writeUdtInfo(List<UdtInfo> udtInfos, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
        if(udtInfos == null || udtInfos.size() < 1)
            return;
        SerializerUtils.writePropertyName(writer, "SourceUdtInfos");
        writer.writeStartArray();
        // Each entry is written as its own array element by JsonDomFactory, in list order.
        for(UdtInfo udtInfo : udtInfos){
            JsonDomFactory.getInstance().executeJsonSerializer(udtInfo,writer,serializerProvider);
        }
        writer.writeEndArray();
    }
}
