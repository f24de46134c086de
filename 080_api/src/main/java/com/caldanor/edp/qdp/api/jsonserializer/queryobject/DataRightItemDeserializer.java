/*
 * Builds a DataRightItem from JSON by reading field/value pairs one at a time and routing each by
 * its name to a setter. The entry method loops while the parser is on a FIELD_NAME. A private
 * dispatcher reads one name and its value, and a helper reads the SourceUdtInfos list by handing
 * each element object to JsonDomFactory. Unknown names are skipped, so extra keys do not stop
 * reading.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.DataRightItem;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class DataRightItemDeserializer extends AbstractJsonDeserializer<DataRightItem> {
    private DataRightItemDeserializer() {
    }

    /**
     * Each call returns a new instance. The class holds no state, so any instance does the same
     * work.
     */
    public static DataRightItemDeserializer getInstance() {
        return new DataRightItemDeserializer();
    }


    /**
     * Expects the parser to be past START_OBJECT and on the first field name. It stops at the
     * first token that is not a field name and leaves that token, usually END_OBJECT, for the
     * caller. Each pass must consume one whole name/value pair, or the loop would not move on.
     */
    public DataRightItem deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        DataRightItem dataRightItem = new DataRightItem();
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                // A failure on one property is passed to the caller, wrapped in an IOException
                // when it is not one already.
                readPropertyName(jsonParser, dataRightItem, deserializationContext);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }

        }
        return dataRightItem;
    }


    private void readPropertyName(JsonParser reader, DataRightItem dataRightItem, DeserializationContext deserializationContext) throws Exception {

        // After the name is read, the value token is current, which the branches and the skip rule
        // below rely on.
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ID":
                dataRightItem.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ElementID":
                dataRightItem.setElementID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ElementName":
                dataRightItem.setElementName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "DataRightObject":
                dataRightItem.setDataRightObject(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "DataRightObjectName":
                dataRightItem.setDataRightObjectName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "DataRightField":
                dataRightItem.setDataRightField(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceObjectID":
                dataRightItem.setSourceObjectID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceUdtInfos":
                readUdtInfos(dataRightItem, reader, deserializationContext);
                break;
            default:
                // For an unknown property, a scalar token is skipped with one nextToken. Scalar
                // tokens are VALUE_STRING, VALUE_NULL and the like, whose enum names contain
                // "value". Arrays and objects are skipped whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    // Example: for "Extra":[1,2] the parser is on START_ARRAY, skipChildren moves
                    // to the matching END_ARRAY, and nextToken lands on the next field name. On a
                    // scalar, skipChildren does nothing and nextToken alone steps past it.
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }

    private void readUdtInfos(DataRightItem dataRightItem, JsonParser reader, DeserializationContext deserializationContext) throws IOException {
        // A null list is accepted: the token is stepped over and the item keeps the list it was
        // built with.
        if(reader.currentToken() == JsonToken.VALUE_NULL){
            reader.nextToken();
            return;
        }
        SerializerUtils.readArrayStart(reader);
        // Elements are read while the current token is an object start, and each factory call must
        // consume its whole object. Items are appended to the list the getter returns.
        while(reader.currentToken() == JsonToken.START_OBJECT){
            UdtInfo udtInfo = (UdtInfo)JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext);
            dataRightItem.getSourceUdtInfos().add(udtInfo);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
