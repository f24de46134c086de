/*
 * Writes a QueryNode as one JSON object. The object holds the node type, the code, name, IsBe flag
 * and business-entity name and ID, and then a "ContainElements" array. Each element of that array
 * is written by whatever serializer JsonConvertorFactory picks for it.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.qdp.api.QueryNode;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QueryNodeSerializer extends AbstractJsonSerializer<QueryNode> {

    private QueryObject _queryObject;
    private QueryNodeSerializer(QueryObject queryObject) {
        _queryObject = queryObject;
    }
    /**
     * Each call builds a new serializer, so no state carries over between query objects.
     */
    public static QueryNodeSerializer getInstance(QueryObject queryObject) {
        return new QueryNodeSerializer(queryObject);
    }

    @Override
    public void serialize(QueryNode value, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
        try {
            writer.writeStartObject();
            writeNodeType(value, writer);
            SerializerUtils.writePropertyValue(writer, "Code", value.getBECode());
            SerializerUtils.writePropertyValue(writer, "Name", value.getBEName());
            SerializerUtils.writePropertyValue(writer, "IsBe", value.getIsBe());
            SerializerUtils.writePropertyValue(writer, "BizEntityName", value.getBizEntityName());
            SerializerUtils.writePropertyValue(writer, "BizEntityID", value.getBizEntityID());
            writeContainElements(writer, value, serializerProvider);
            writer.writeEndObject();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void writeContainElements(JsonGenerator writer, QueryNode queryNode, SerializerProvider serializerProvider) throws Exception {
        // Null and empty are treated alike: the "ContainElements" key is left out entirely rather
        // than written as an empty array.
        if(queryNode.getContainElements() == null || queryNode.getContainElements().size() == 0) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "ContainElements");
        writer.writeStartArray();
        for (IGspCommonField queryProperty : queryNode.getContainElements()) {
            // Each element must implement ISerializer. Otherwise the cast throws
            // ClassCastException, which serialize turns into an IOException. No context object is
            // passed on.
            JsonConvertorFactory.getInstance().executeJsonSerializer((ISerializer)queryProperty,writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }
}
