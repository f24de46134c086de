/*
 * Writes a FieldMap as one JSON object. The node type comes first, then the id and the source and
 * target identifiers, the map type as text, the constant value and the expression. Last comes the
 * SourceUdtInfos array when there is one. UdtInfo entries go through JsonDomFactory rather than
 * JsonConvertorFactory and are written into the same generator. The property names are the ones
 * FieldMapDeserializer reads back.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.FieldMap;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class FieldMapSerializer extends AbstractJsonSerializer<FieldMap> {
    private FieldMapSerializer() {
    }

    public static FieldMapSerializer getInstance() {
        return new FieldMapSerializer();
    }

    @Override
    public void serialize(FieldMap fieldMap, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(fieldMap, jsonGenerator);

            SerializerUtils.writePropertyValue(jsonGenerator, "ID", fieldMap.getId());
            SerializerUtils.writePropertyValue(jsonGenerator, "DataSrcFieldID", fieldMap.getDataSrcFieldID());
            SerializerUtils.writePropertyValue(jsonGenerator, "DataSrcFieldName", fieldMap.getDataSrcFieldName());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetQueryPropertyID", fieldMap.getTargetQueryPropertyID());
            // A null map type makes toString throw a NullPointerException. The catch below handles
            // only IOException, so it reaches the caller as is.
            SerializerUtils.writePropertyValue(jsonGenerator, "MapType", fieldMap.getMapType().toString());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceElementID", fieldMap.getSourceElementID());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceObjectID", fieldMap.getSourceObjectID());
            SerializerUtils.writePropertyValue(jsonGenerator, "ConstValue", fieldMap.getConstValue());
            SerializerUtils.writePropertyValue(jsonGenerator, "Express", fieldMap.getExpress());

            writeUdtInfos(fieldMap.getSourceUdtInfo(), jsonGenerator, serializerProvider);

            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            throw e;
        }
    }

    private void writeUdtInfos(List<UdtInfo> udtInfos, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
        // Null and empty lists both omit the property, so a reader sees no SourceUdtInfos property
        // at all in either case.
        if (udtInfos == null || udtInfos.size() == 0) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "SourceUdtInfos");
        writer.writeStartArray();
        // Entries are written in list order, matching the order readUdtInfos appends them in.
        for (UdtInfo udtInfo : udtInfos) {
            JsonDomFactory.getInstance().executeJsonSerializer(udtInfo, writer, serializerProvider);
        }
        writer.writeEndArray();
    }
}
