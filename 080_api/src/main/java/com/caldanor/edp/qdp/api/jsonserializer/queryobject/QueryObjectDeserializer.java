/*
 * Reads a QueryObject from JSON, fields in any order, into a single QueryObject that the
 * constructor creates. The top-level loop dispatches each field name to a setter or to a
 * collection reader. Each collection reader walks an array of objects and hands every object to
 * JsonConvertorFactory. The "QueryNode" object is read field by field into the node the
 * QueryObject already holds. Each loop relies on every read leaving the parser on the next field
 * name or on the closing token.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.Mapping;
import com.caldanor.edp.qdp.api.QueryNode;
import com.caldanor.edp.qdp.api.QueryNodePropertyCollection;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.determination.qo.QODetermination;
import com.caldanor.edp.qdp.api.determination.qo.QODeterminationCollection;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitList;
import com.caldanor.edp.qdp.api.validation.QOValidation;
import com.caldanor.edp.qdp.api.validation.QOValidationCollection;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class QueryObjectDeserializer extends AbstractJsonDeserializer<QueryObject> {

    /**
     * The target object exists before any JSON is read. Every property read goes into it, and
     * deserialize returns that same instance.
     */
    private QueryObjectDeserializer(){
        QueryObject queryObj = new QueryObject();
        setQueryObject(queryObj);
    }
    /**
     * Each call creates a new deserializer and so a new, empty QueryObject to fill.
     */
    public static QueryObjectDeserializer getInstance(){
        return new QueryObjectDeserializer();
    }

    @Override
    public QueryObject deserialize(JsonParser reader, DeserializationContext deserializationContext) throws IOException {

        SerializerUtils.readObjectStart(reader);
        // Stops at the first token that is not a field name, which for well-formed input is the
        // closing brace checked by readObjectEnd.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, getQueryObject(), deserializationContext);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        SerializerUtils.readObjectEnd(reader);
        return getQueryObject();
    }

    private void readProperty(JsonParser reader, QueryObject queryObject, DeserializationContext deserializationContext) throws Exception {

        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ID":
                queryObject.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Code":
                queryObject.setCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                queryObject.setName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "NamespacePrefix":
                queryObject.setNamespacePrefix(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "QOManagerCode":
                queryObject.setQoManagerCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            // The collection cases append to the lists the QueryObject already owns rather than
            // replacing them. If a key appears twice, its items are added twice.
            case "DataSources":
                readDataSources(queryObject.getDataSources(), reader, deserializationContext);
                break;
            case "ExternalParameters":
                readExternalParameters(queryObject.getExternalParameters(), reader, deserializationContext);
                break;
            case "InternalParameters":
                readInternalParameters(queryObject.getInternalParameters(), reader, deserializationContext);
                break;
            case "Validations":
                readValidations(queryObject.getValidations(), reader, deserializationContext);
                break;
            case "Determinations":
                readQODeterminations(queryObject.getDeterminations(), reader, deserializationContext);
                break;
            case "PUCollection":
                readPUCollection(queryObject.getPUCollection(), reader, deserializationContext);
                break;
            // The whole QueryObject is passed here rather than one of its collections, because the
            // node's fields are set on the object's existing QueryNode.
            case "QueryNode":
                readQueryNode(queryObject, reader, deserializationContext);
                break;
            case "Mappings":
                readMappings(queryObject.getMappings(), reader, deserializationContext);
                break;
            case "VOID":
                queryObject.setVOID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ParamVoId":
                queryObject.setParamVoId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ParamVoCode":
                queryObject.setParamVoCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ParamVoName":
                queryObject.setParamVoName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "IsShareParamVo":
                // A missing or unreadable flag falls back to false, as the default argument gives.
                queryObject.setIsShareParamVo(SerializerUtils.readPropertyValue_boolean(reader,false));
                break;
            default:
                // Unknown names are ignored. A scalar value, which is a VALUE_* token, is stepped
                // over, and an object or array skipped whole, so the loop lands on the next field
                // name.
                if(reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    // For an object or array, skipChildren leaves the parser on the matching close
                    // token; for a scalar it does nothing. nextToken then moves one past either.
                    // For example, "Extra": {"a": [1]} ends with the parser on the field after it.
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }

    private void readDataSources(List<DataSource> dataSources, JsonParser reader, DeserializationContext deserializationContext) throws Exception {

        // Items are read only while the current token opens an object. For an empty array the loop
        // body never runs, and nothing is added.
        SerializerUtils.readArrayStart(reader);
        while(reader.currentToken() == JsonToken.START_OBJECT) {
            // The factory call must consume the whole item object. Otherwise the next loop check
            // would not land on the next START_OBJECT or on END_ARRAY.
            DataSource dataSource = (DataSource) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            dataSources.add(dataSource);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readExternalParameters(List<ExternalParameter> parameters, JsonParser reader,DeserializationContext deserializationContext) throws Exception {

        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            // Same array walk as the data sources, with each item cast to ExternalParameter. An
            // item of another type throws ClassCastException, which deserialize wraps in an
            // IOException.
            ExternalParameter parameter = (ExternalParameter) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            parameters.add(parameter);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readInternalParameters(List<InternalParameter> parameters, JsonParser reader, DeserializationContext deserializationContext) throws Exception{

        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            // Items are cast to InternalParameter and appended in document order to the object's
            // existing list.
            InternalParameter parameter = (InternalParameter) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            parameters.add(parameter);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readValidations(QOValidationCollection validations, JsonParser reader, DeserializationContext deserializationContext) throws Exception {

        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT){
            // Validations are appended to the QueryObject's own QOValidationCollection, so items
            // read earlier stay in place.
            QOValidation validation = (QOValidation) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            validations.add(validation);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readQODeterminations(QODeterminationCollection determinations, JsonParser reader, DeserializationContext deserializationContext) throws Exception {

        SerializerUtils.readArrayStart(reader);
        while(reader.currentToken() == JsonToken.START_OBJECT) {
            // Each determination object is decoded by the factory and cast to QODetermination
            // before it is added.
            QODetermination determination = (QODetermination) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            determinations.add(determination);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readPUCollection(ProcessUnitList pUCollection, JsonParser reader, DeserializationContext deserializationContext) throws Exception {

        SerializerUtils.readArrayStart(reader);
        while(reader.currentToken() == JsonToken.START_OBJECT) {
            // Unlike the other collection readers, this one passes the QueryObject being built as
            // context to the process-unit deserializer. This matches the serializer, which also
            // passes the query object for process units.
            ProcessUnit processUnit = (ProcessUnit) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, getQueryObject(), deserializationContext);
            pUCollection.add(processUnit);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readQueryNode(QueryObject queryObject, JsonParser reader, DeserializationContext deserializationContext) throws Exception {

        // Reads the node's fields into the QueryNode that getQueryNode returns, so the QueryObject
        // must already hold a node before this runs.
        SerializerUtils.readObjectStart(reader);
        while(reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readQUeryNodeProperty(reader, queryObject.getQueryNode(), deserializationContext);
        }
        SerializerUtils.readObjectEnd(reader);
    }

    private void readQUeryNodeProperty(JsonParser reader, QueryNode queryNode, DeserializationContext deserializationContext) throws Exception {

        // Same dispatch pattern as readProperty, but the values are set on the QueryNode.
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch(propertyName) {
            case "ContainElements":
                readContainElements(queryNode.getContainElements(), reader, deserializationContext);
                break;
            case "NodeType":
                // The node type is consumed only to advance the parser; its value is discarded.
                SerializerUtils.readPropertyValue_String(reader);
                break;
            case "Code":
                queryNode.setBECode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                queryNode.setBEName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "IsBe":
                // The IsBe flag falls back to false when it cannot be read.
                queryNode.setIsBe(SerializerUtils.readPropertyValue_boolean(reader,false));
                break;
            case "BizEntityName":
                queryNode.setBizEntityName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "BizEntityID":
                queryNode.setBizEntityID(SerializerUtils.readPropertyValue_String(reader));
                break;
            default:
                // Unknown node fields are skipped just as at the top level, so the loop always
                // lands on the next field name or the closing brace.
                if(reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }

    private void readContainElements(QueryNodePropertyCollection collection, JsonParser reader, DeserializationContext deserializationContext) throws Exception {

        SerializerUtils.readArrayStart(reader);
        while(reader.currentToken() == JsonToken.START_OBJECT) {
            // Each element object is decoded by the factory and must be a QueryProperty to join
            // the node's element collection.
            QueryProperty property = (QueryProperty) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            collection.add(property);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readMappings(List<Mapping> mappings, JsonParser reader, DeserializationContext deserializationContext) throws Exception {

        SerializerUtils.readArrayStart(reader);
        while(reader.currentToken() == JsonToken.START_OBJECT) {
            // Mappings are appended to the object's existing list in document order.
            Mapping mapping = (Mapping) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            mappings.add(mapping);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
