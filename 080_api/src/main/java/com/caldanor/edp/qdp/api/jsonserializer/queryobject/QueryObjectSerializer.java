/*
 * Writes a QueryObject as a single JSON object. Identity strings come first, then arrays for data
 * sources, parameters, validations, determinations, process units and mappings, with the query
 * node written between the process units and the mappings. The view-object and manager-code
 * strings close the object. Each array item, and the query node, is delegated to the serializer
 * JsonConvertorFactory picks for it. Only process units also receive the query object as context.
 * The deserializer accepts the same property names in any order, so this order matters only for
 * readers of the raw JSON.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.Mapping;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.determination.Determination;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.validation.QOValidation;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QueryObjectSerializer extends AbstractJsonSerializer<QueryObject> {

    private QueryObjectSerializer() {

    }
    /**
     * Each call returns a new serializer, so the query object stored by serialize is never shared
     * between calls.
     */
    public static QueryObjectSerializer getInstance() {
        return new QueryObjectSerializer();
    }

    @Override
    public void serialize(QueryObject queryObj, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
        // Stores the object being written in the base class before any property is written.
        super.setQueryObject(queryObj);
        try {
            writer.writeStartObject();
            writeNodeType(queryObj, writer);
            SerializerUtils.writePropertyValue(writer, "ID", queryObj.getId());
            SerializerUtils.writePropertyValue(writer, "Code", queryObj.getCode());
            SerializerUtils.writePropertyValue(writer, "Name", queryObj.getName());
            SerializerUtils.writePropertyValue(writer, "NamespacePrefix", queryObj.getNamespacePrefix());
            writeDataSources(writer, queryObj, serializerProvider);
            writeExternalParameters(writer, queryObj, serializerProvider);
            writeInternalParameters(writer, queryObj, serializerProvider);
            writeValidations(writer, queryObj, serializerProvider);
            writeQODeterminations(writer, queryObj, serializerProvider);
            writeProcessUnits(writer, queryObj, serializerProvider);
            writeQueryNode(writer, queryObj, serializerProvider);
            writeMappings(writer, queryObj, serializerProvider);
            // "QOManagerCode" is written last, after the view-object fields, though the
            // deserializer reads it wherever it appears.
            SerializerUtils.writePropertyValue(writer,"VOID",queryObj.getVOID());
            SerializerUtils.writePropertyValue(writer,"ParamVoId",queryObj.getParamVoId());
            SerializerUtils.writePropertyValue(writer,"ParamVoCode",queryObj.getParamVoCode());
            SerializerUtils.writePropertyValue(writer,"ParamVoName",queryObj.getParamVoName());
            SerializerUtils.writePropertyValue(writer,"IsShareParamVo",queryObj.getIsShareParamVo());
            SerializerUtils.writePropertyValue(writer,"QOManagerCode",queryObj.getQoManagerCode());
            writer.writeEndObject();
        } catch (Exception e) {
            // IOExceptions keep their own type, and only other exceptions are wrapped.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private void writeDataSources(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {

        // A null list leaves the key out, but an empty list still writes "DataSources": [].
        if(queryObject.getDataSources() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "DataSources");
        writer.writeStartArray();
        for(DataSource dataSource : queryObject.getDataSources()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(dataSource, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }

    private void writeExternalParameters(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {

        // Null omits the key and an empty list writes an empty array, the same as for data
        // sources.
        if(queryObject.getExternalParameters() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "ExternalParameters");
        writer.writeStartArray();
        for(ExternalParameter parameter : queryObject.getExternalParameters()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(parameter, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }

    private void writeInternalParameters(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {

        // The internal parameters follow the same pattern: null omits the key, and empty writes
        // [].
        if(queryObject.getInternalParameters() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "InternalParameters");
        writer.writeStartArray();
        for(InternalParameter parameter : queryObject.getInternalParameters()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(parameter, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }

    private void writeValidations(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {

        // Validations are written only when the collection is non-null, one factory-chosen
        // serializer per item.
        if(queryObject.getValidations() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Validations");
        writer.writeStartArray();
        for(QOValidation validation : queryObject.getValidations()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(validation, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }

    private void writeQODeterminations(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {

        if(queryObject.getDeterminations() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Determinations");
        writer.writeStartArray();
        // Each item is handled as the base Determination type, and the factory decides how each
        // one is written.
        for(Determination dtm : queryObject.getDeterminations()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(dtm, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }

    private void writeProcessUnits(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {

        if(queryObject.getPUCollection() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "PUCollection");
        writer.writeStartArray();
        for(ProcessUnit pu : queryObject.getPUCollection()) {
            // Each process unit gets the owning query object as context, which the other
            // collections do not. This matches readPUCollection on the reading side.
            JsonConvertorFactory.getInstance().executeJsonSerializer(pu, writer, queryObject, serializerProvider);
        }
        writer.writeEndArray();
    }

    private void writeMappings(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {
        // Mappings are skipped when null and otherwise written as an array in list order.
        if (queryObject.getMappings() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Mappings");
        writer.writeStartArray();
        for (Mapping mapping : queryObject.getMappings()) {
            JsonConvertorFactory.getInstance().executeJsonSerializer(mapping, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }

    private void writeQueryNode(JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {

        // A missing node omits the "QueryNode" key. Otherwise only the name is written here, and
        // the serializer the factory chooses writes the node's object value.
        if(queryObject.getQueryNode() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "QueryNode");
        JsonConvertorFactory.getInstance().executeJsonSerializer(queryObject.getQueryNode(), writer, null, serializerProvider);
    }
}
