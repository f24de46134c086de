/*
 * Reads a ValuesInsertSource node from JSON one field at a time, for as long as the parser sits on
 * a field name. IsDefaultValues is read as a flag, and RowValues as an array of RowValue objects,
 * each built through JsonDomFactory. Any other field is an error. Rows are appended to the list
 * the node already returns from getRowValues; no new list is set.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class ValuesInsertSourceDeserializer extends AbstractJsonDeserializer<ValuesInsertSource> {
    private static ValuesInsertSourceDeserializer valuesInsertSourceDeserializer = null;

    private ValuesInsertSourceDeserializer()
    {
    }

    public static ValuesInsertSourceDeserializer getInstance() {
        if (valuesInsertSourceDeserializer == null) {
            valuesInsertSourceDeserializer = new ValuesInsertSourceDeserializer();
        }
        return valuesInsertSourceDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ValuesInsertSource valuesInsertSource = new ValuesInsertSource();

        // Each readProperty call has to move the parser past its value; otherwise this loop would
        // see the same field name again.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, valuesInsertSource, deserializationContext);
        }

        return valuesInsertSource;
    }

    private void readProperty(JsonParser reader, ValuesInsertSource valuesInsertSource, DeserializationContext deserializationContext) {
        String property = SerializerUtils.readPropertyName(reader);
        switch (property) {
            case "IsDefaultValues":
                // The value is turned into text and lowercased before comparison, so true, "TRUE"
                // or "True" give true, and anything else, such as 1 or "yes", gives false.
                valuesInsertSource.setIsDefaultValues(SerializerUtils.readPropertyValue(reader).toString().toLowerCase().equals("true"));
                break;
            case "RowValues":
                // The rows go into the node's existing list, so any rows already in it stay ahead
                // of the ones read here.
                this.readRowValues(valuesInsertSource.getRowValues(), reader, deserializationContext);
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ValuesInsertSource", property));
        }
    }

    private void readRowValues(List<RowValue> rowValues, JsonParser reader, DeserializationContext deserializationContext) {
        // Expects the start of the array. The loop then reads elements while each one begins with
        // an object, so an empty array adds no rows before the end is read.
        SerializerUtils.readArrayStart(reader);

        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            // The factory reads one whole object per call and returns it; a result that is not a
            // RowValue fails at this cast.
            RowValue rowValue = (RowValue)JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            rowValues.add(rowValue);
        }

        SerializerUtils.readArrayEnd(reader);
    }
}
