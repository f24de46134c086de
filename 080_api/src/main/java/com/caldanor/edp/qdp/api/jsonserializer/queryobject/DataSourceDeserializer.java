/*
 * Builds a DataSource from JSON in a single forward pass. The public entry loops over field names,
 * and readProperty routes each name to a setter or to a list reader. Four list readers fill
 * FieldMaps, ParamMaps, AssociationBEs and DataRightSet from arrays of objects. Nested elements
 * are built by JsonConvertorFactory, so each element's own deserializer must leave the parser on
 * the token after its object. Two enums are read with fixed fallbacks, and unknown keys are
 * skipped.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.AssociationBE;
import com.caldanor.edp.qdp.api.DataRightItem;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.DataSourceType;
import com.caldanor.edp.qdp.api.FieldMap;
import com.caldanor.edp.qdp.api.JoinType;
import com.caldanor.edp.qdp.api.ParamMap;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class DataSourceDeserializer extends AbstractJsonDeserializer<DataSource> {
    private DataSourceDeserializer() {
    }

    /**
     * Returns a new, stateless instance on every call.
     */
    public static DataSourceDeserializer getInstance() {
        return new DataSourceDeserializer();
    }


    /**
     * The parser must be on the first FIELD_NAME. Reading ends at the first non-field token, and
     * the caller consumes END_OBJECT. A failing property ends reading with an IOException.
     */
    public DataSource deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        DataSource dataSource = new DataSource();
        // Each readProperty call consumes one name and its full value, which is what moves the
        // loop forward.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, dataSource, deserializationContext);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception from the helpers, which are declared to throw Exception, is
                // wrapped so this method keeps its IOException signature.
                throw new IOException(e);
            }

        }
        return dataSource;
    }


    private void readProperty(JsonParser reader, DataSource dataSource, DeserializationContext deserializationContext) throws Exception {

        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "DataSrcType":
                // BE is passed to readEnum as the fallback value for this property.
                dataSource.setDataSrcType(SerializerUtils.readEnum(reader, DataSourceType.class, DataSourceType.values(), DataSourceType.BE));
                break;
            case "ID":
                dataSource.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Code":
                dataSource.setCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                dataSource.setName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SU":
                dataSource.setServiceUnit(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "FieldMaps":
                // List properties are filled into the list the DataSource already holds rather
                // than set anew, so entries are appended.
                readFieldMaps(dataSource.getFieldMaps(), reader, deserializationContext);
                break;
            case "DataRightSet":
                readDataRightSet(dataSource.getDataRightSet(), reader, deserializationContext);
                break;
            case "Description":
                dataSource.setDescription(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Condition":
                dataSource.setCondition(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TargetID":
                dataSource.setTargetID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "AssociationBEs":
                readAssociationBEs(dataSource.getAssociationBEs(), reader, deserializationContext);
                break;
            case "ParamMaps":
                readParamMaps(dataSource.getParamMaps(), reader, deserializationContext);
                break;
            case "JoinType":
                // LeftJoin is the fallback passed to readEnum for JoinType.
                dataSource.setJoinType(SerializerUtils.readEnum(reader, JoinType.class, JoinType.values(), JoinType.LeftJoin));
                break;
            default:
                // For an unknown property, a scalar value token is skipped with one nextToken.
                // Arrays and objects are skipped whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    // Example: an unknown object value {"a":1} is skipped from its START_OBJECT to
                    // its END_OBJECT, and nextToken then moves to the next field name.
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }

    /**
     * The value must be an array, opened by readArrayStart. Elements are read while the current
     * token is START_OBJECT, each through the factory with a null second argument. Reading stops
     * at the first token that is not an object, and readArrayEnd then expects the closing bracket.
     * An empty array [] adds nothing.
     */
    private void readFieldMaps(List<FieldMap> fieldMaps, JsonParser reader,DeserializationContext deserializationContext) throws Exception {
        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            FieldMap fieldMap = (FieldMap) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader,null,deserializationContext);
            fieldMaps.add(fieldMap);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    /**
     * Same array pattern as readFieldMaps, producing ParamMap elements.
     */
    private void readParamMaps(List<ParamMap> paramMaps, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            ParamMap paramMap = (ParamMap) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader,null,deserializationContext);
            paramMaps.add(paramMap);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    /**
     * Same array pattern, producing AssociationBE elements.
     */
    private void readAssociationBEs(List<AssociationBE> associationBEs, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            AssociationBE associationBE = (AssociationBE) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader,null,deserializationContext);
            associationBEs.add(associationBE);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    /**
     * Same array pattern: each object in the array is read by the factory and appended as one
     * DataRightItem.
     */
    private void readDataRightSet(List<DataRightItem> dataRightSet, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            DataRightItem dataRightItem = (DataRightItem) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader,null,deserializationContext);
            dataRightSet.add(dataRightItem);
        }
        SerializerUtils.readArrayEnd(reader);
    }

}
