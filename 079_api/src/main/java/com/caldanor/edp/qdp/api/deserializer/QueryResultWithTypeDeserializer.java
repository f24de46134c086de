/*
 * Reads a JSON object into a QueryResultWithType. The "datas" field is handed to the
 * QODataDeserializer singleton and stored as the result list. "dataClazz" is stored as a context
 * attribute. Any other field name aborts with an error, and a JSON null yields null.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;
import com.caldanor.edp.qdp.api.queryresult.QueryResultWithType;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

import java.io.IOException;
import java.util.List;

public class QueryResultWithTypeDeserializer extends JsonDeserializer<QueryResultWithType> {
    @Override
    public QueryResultWithType deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        QueryResultWithType queryResWithType = new QueryResultWithType();
        // Returns null and leaves the parser on the null token; the instance created above is
        // dropped.
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            return null;
        }
        SerializerUtils.readObjectStart(jsonParser);
        // Each branch must leave the parser on the next field name or on the object end, because
        // the loop stops at the first token that is not a field name.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            switch (propName) {
                case "datas":
                    Object value = QODataDeserializer.getInstance().deserialize(jsonParser, deserializationContext);
                    queryResWithType.setDatas((List)value);
                    break;
                case "dataClazz":
                    value = SerializerUtils.readPropertyValue(jsonParser);
                    // Only fields read after this one see the attribute, so a "datas" field placed
                    // before "dataClazz" is read without it.
                    deserializationContext.setAttribute("dataClazz", value);
                    break;
                default:
                    String[] messageParams = {propName};
                    // An unknown field fails with the propName code and the field name as the
                    // single message parameter.
                    throw new CAFRuntimeException("pfcommon",
                            "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                            RuntimeExceptionCodes.propName, messageParams, null);
            }
        }
        SerializerUtils.readObjectEnd(jsonParser);

        return queryResWithType;
    }
}
