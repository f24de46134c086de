/*
 * Reads a JSON array of authority objects into a list of QOAuthInfo by walking parser tokens by
 * hand. The outer loop goes over array elements, and the inner loop goes over each object's
 * properties. Each known key is copied as a string into the matching setter. The loops test the
 * current token, so every SerializerUtils read call must leave the parser on the token that
 * follows what it consumed.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;
import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AuthorityInfosDeserializer extends JsonDeserializer<List<QOAuthInfo>> {
    /**
     * A single shared instance, created on first use through getInstance because the constructor
     * is private.
     */
    private static AuthorityInfosDeserializer authorityInfosDeserializer;

    private AuthorityInfosDeserializer() {
    }

    public static AuthorityInfosDeserializer getInstance() {
        if (authorityInfosDeserializer == null) {
            authorityInfosDeserializer = new AuthorityInfosDeserializer();
        }
        return authorityInfosDeserializer;
    }

    @Override
    public List<QOAuthInfo> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        List<QOAuthInfo> authorityInfos = new ArrayList<>();
        // A JSON null consumes its token and yields null, not an empty list, so callers must check
        // for null.
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            SerializerUtils.readPropertyValue(jsonParser);
            return null;
        }
        SerializerUtils.readArrayStart(jsonParser);
        // Keeps reading elements while each starts with an object. An element of any other type
        // ends the loop, and readArrayEnd then meets it.
        while (jsonParser.getCurrentToken() == JsonToken.START_OBJECT
        ) {
            QOAuthInfo qoAuthInfo = new QOAuthInfo();
            SerializerUtils.readObjectStart(jsonParser);
            // Properties can come in any order, and keys that are absent leave their fields unset.
            // For example, {"objectId":"a","version":"1"} gives an entry with only objectId and
            // version set.
            while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            switch (propName) {
                case "sourceObjectId":
                    qoAuthInfo.setSourceObjectId(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "objectId":
                    qoAuthInfo.setObjectId(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "elementLabelId":
                    qoAuthInfo.setElementLabelId(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "authObjectId":
                    qoAuthInfo.setAuthObjectId(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "authFieldId":
                    qoAuthInfo.setAuthFieldId(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "authOpId":
                    qoAuthInfo.setAuthOpId(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "version":
                    qoAuthInfo.setVersion(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                // Any key outside the seven listed throws, with the key as the message parameter,
                // so the whole list fails to load.
                default:
                    String[] messageParams = new String[]{propName};
                    throw new CAFRuntimeException("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.propName, messageParams, null);
            }
            }
            // The entry is added before readObjectEnd. If the end token is malformed the exception
            // still ends the call, so the caller never sees the partial list.
            authorityInfos.add(qoAuthInfo);
            SerializerUtils.readObjectEnd(jsonParser);
        }
        SerializerUtils.readArrayEnd(jsonParser);
        return authorityInfos;

    }
}
