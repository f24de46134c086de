/*
 * Rebuilds a RowValue node from JSON; its only accepted property is ColumnValues, an array of
 * nested scalar expression nodes. jsonDeserialize loops over the field names and readProperty
 * handles one per call. readColumnValues walks the array and builds each element through the
 * JsonDomFactory singleton. Any other property name aborts with a localized error that names
 * RowValue and the property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class RowValueDeserializer extends AbstractJsonDeserializer<RowValue> {
    private static RowValueDeserializer rowValueDeserializer;

    private RowValueDeserializer() {
    }

    public static RowValueDeserializer getInstance() {
        if (rowValueDeserializer == null) {
            rowValueDeserializer = new RowValueDeserializer();
        }
        return rowValueDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        RowValue rowValue = new RowValue();
        // Each readProperty call must consume one whole property, because the loop re-tests the
        // current token after every call.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, rowValue, deserializationContext);
        }
        return rowValue;
    }

    private void readProperty(JsonParser reader, RowValue rowValue, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        switch (propertyName) {
            case "ColumnValues":
                // Values are appended to the list getColumnValues returns, so a repeated
                // ColumnValues property adds to the same list rather than replacing it.
                readColumnValues(rowValue.getColumnValues(), reader, deserializationContext);
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "RowValue", propertyName));
        }
    }

    private void readColumnValues(List<ScalarExpression> columnValues, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);
        // The loop runs while the current token opens an object, so an empty array adds nothing,
        // and each factory call must leave the reader on the next element or the closing bracket.
        // For example, an array of three objects yields three entries in array order.
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            // Any ScalarExpression subtype is accepted here; a nested node of another kind fails
            // the cast.
            ScalarExpression columnValue = (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            columnValues.add(columnValue);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
