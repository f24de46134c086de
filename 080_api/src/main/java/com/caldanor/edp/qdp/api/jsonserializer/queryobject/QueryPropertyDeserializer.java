/*
 * Rebuilds a QueryProperty from Jackson tokens. deserialize loops over field names and hands each
 * one to readProperty, whose switch maps a JSON key to one setter, passes FilterInfo to the
 * converter factory and skips anything else. The parser must already be on the first FIELD_NAME
 * when deserialize is called, not on START_OBJECT. The loop stops at the first other token,
 * normally END_OBJECT, and leaves that token for the caller. Keys match case-sensitively and may
 * come in any order, so the order QueryPropertySerializer writes them in is not required.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.qdp.api.FilterInfo;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QueryPropertyDeserializer extends AbstractJsonDeserializer<QueryProperty> {
    //region constructor
    private QueryPropertyDeserializer() {
    }

    /**
     * Returns a new instance on every call; the private constructor makes this the only way to get
     * one.
     */
    public static QueryPropertyDeserializer getInstance() {
        return new QueryPropertyDeserializer();
    }
    //endregion

    @Override
    public QueryProperty deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        QueryProperty property = new QueryProperty();
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            // An exception from one property is passed on to the caller.
            try {
                readProperty(jsonParser, property, deserializationContext);
            } catch (Exception e) {
                // deserialize may only throw IOException, so any other exception, such as a
                // ClassCastException from readFilterInfo, is wrapped with the original as its
                // cause.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return property;
    }

    /**
     * Reads one key and its value. Each branch has to move the parser off the value; otherwise the
     * loop in deserialize sees a non-FIELD_NAME token, stops early, and the remaining fields are
     * never read.
     */
    private void readProperty(JsonParser reader, QueryProperty property, DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // A null name from readPropertyName would make this String switch throw
        // NullPointerException, which deserialize then wraps in an IOException.
        switch (propertyName) {
            case "ID":
                property.setID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Code":
                property.setCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                property.setName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Length":
                property.setLength(SerializerUtils.readPropertyValue_Integer(reader));
                break;
            case "Precision":
                property.setPrecision(SerializerUtils.readPropertyValue_Integer(reader));
                break;
            case "DefaultValue":
                property.setDefaultValue(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "MDataType":
                property.setMDataType(SerializerUtils.readEnum(reader, GspElementDataType.class, GspElementDataType.values(), GspElementDataType.String));
                break;
            case "Assembly":
                property.setAssemly(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ClassName":
                property.setClassName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "LabelID":
                property.setLabelID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Grouping":
                property.setGrouping(SerializerUtils.readPropertyValue_boolean(reader, false));
                break;
            case "AggregateFunction":
                property.setAggregateFunction(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "UdtID":
                property.setUdtID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "UdtName":
                property.setUdtName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ObjectType":
                property.setObjectType(SerializerUtils.readEnum(reader, GspElementObjectType.class, GspElementObjectType.values(), GspElementObjectType.None));
                break;
            case "FilterInfo":
                readFilterInfo(property, reader, deserializationContext);
                break;
            // Unknown names, NodeType included, land here. A scalar value token (VALUE_STRING,
            // VALUE_NUMBER_INT, VALUE_NULL and so on) is skipped by one token. START_OBJECT and
            // START_ARRAY are skipped together with all their contents.
            default:
                // If the input has ended, getCurrentToken returns null and the toString call below
                // throws. A token that is neither a scalar nor a struct start, END_OBJECT for one,
                // is not advanced, so the loop in deserialize ends on it.
                JsonToken currToken = reader.getCurrentToken();
                if (currToken == JsonToken.START_OBJECT || currToken == JsonToken.START_ARRAY) {
                    // skipChildren stops on the matching END_OBJECT or END_ARRAY, so the nextToken
                    // that follows steps past the whole skipped value.
                    reader.skipChildren();
                    reader.nextToken();
                } else if (currToken.toString().toLowerCase().contains("value")) {
                    reader.nextToken();
                }
        }
    }

    /**
     * A JSON null for FilterInfo is stepped over and leaves the property's filter unset. Any other
     * value goes to the factory with null as the second argument. The result is cast to
     * FilterInfo, so any other type fails with ClassCastException, which deserialize wraps.
     */
    private void readFilterInfo(QueryProperty property, JsonParser reader, DeserializationContext context) throws Exception {
        JsonToken currToken = reader.getCurrentToken();
        if (currToken == JsonToken.VALUE_NULL) {
            reader.nextToken();
            return;
        }
        FilterInfo filterInfo = (FilterInfo) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, context);
        property.setFilterInfo(filterInfo);
    }
}
