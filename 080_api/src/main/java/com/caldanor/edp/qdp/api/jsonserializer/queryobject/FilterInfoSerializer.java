/*
 * Writes a FilterInfo as one JSON object: the node type, eight scalar properties taken from its
 * getters, then two optional arrays. SourceUdtInfos entries go through JsonDomFactory, while
 * OtherInfos entries are themselves FilterInfo values handed to JsonConvertorFactory, so filter
 * information nests as deep as the object graph does. The serializer keeps no state, and each
 * getInstance call returns a new one.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.FilterInfo;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class FilterInfoSerializer extends AbstractJsonSerializer<FilterInfo> {

    private FilterInfoSerializer() {
    }

    public static FilterInfoSerializer getInstance() {
        return new FilterInfoSerializer();
    }

    @Override
    public void serialize(FilterInfo filterInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Any exception is passed to the caller as an IOException.
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(filterInfo, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "DataSrcID", filterInfo.getDataSrcID());
            SerializerUtils.writePropertyValue(jsonGenerator, "ActualFormalParameter", filterInfo.getActualFormalParameter());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceObjectID", filterInfo.getSourceObjectID());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceObjectName", filterInfo.getSourceObjectName());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceElementID", filterInfo.getSourceElementID());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceElementName", filterInfo.getSourceElementName());
            SerializerUtils.writePropertyValue(jsonGenerator, "ShowOtherInfosNames", filterInfo.getShowOtherInfosNames());
            SerializerUtils.writePropertyValue(jsonGenerator, "CompareType", filterInfo.getCompareType());
            writeUdtInfos(filterInfo.getSourceUdtInfo(), jsonGenerator, serializerProvider);
            writeOtherInfos(filterInfo.getOtherInfos(), jsonGenerator, serializerProvider);
            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void writeUdtInfos(List<UdtInfo> udtInfos, JsonGenerator writer, SerializerProvider provider) throws IOException {
        // A null or empty list writes nothing, not even the property name, so readers find no
        // SourceUdtInfos key rather than an empty array.
        if(udtInfos == null || udtInfos.size() == 0){
            return;
        }
        SerializerUtils.writePropertyName(writer, "SourceUdtInfos");
        writer.writeStartArray();
        for(UdtInfo udtInfo: udtInfos){
            // Each UdtInfo is written by the bql-layer factory with the same provider; array items
            // carry no property name, so none is written before them.
            JsonDomFactory.getInstance().executeJsonSerializer(udtInfo, writer, provider);
        }
        writer.writeEndArray();
    }

    private void writeOtherInfos(List<FilterInfo> filterInfos, JsonGenerator writer, SerializerProvider provider) throws Exception {
        if(filterInfos == null || filterInfos.size() == 0){
            return;
        }
        SerializerUtils.writePropertyName(writer, "OtherInfos");
        writer.writeStartArray();
        for(FilterInfo filterInfo: filterInfos){
            // Each nested FilterInfo becomes its own object inside the OtherInfos array, and its
            // own OtherInfos are written the same way, by this same path.
            JsonConvertorFactory.getInstance().executeJsonSerializer(filterInfo, writer, null, provider);
        }
        writer.writeEndArray();
    }
}
