/*
 * Writes one RowValue node as a JSON object: first the node-type entry from the base class, then,
 * when there are values, a ColumnValues array. Each scalar expression in that array is handed back
 * to JsonDomFactory, so each one is written by the serializer chosen for its own type. Callers get
 * the single instance from getInstance and call jsonSerialize, which opens and closes the object
 * around writeColumnValues.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class RowValueSerializer extends AbstractJsonSerializer<RowValue> {
    private static RowValueSerializer rowValueSerializer = null;

    private RowValueSerializer()
    {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RowValueSerializer getInstance() {
        if (rowValueSerializer == null) {
            rowValueSerializer = new RowValueSerializer();
        }
        return rowValueSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Guards the cast below; any other node type fails with a localized message that names
        // RowValue as the expected type.
        if (!(node instanceof RowValue)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "RowValue"));
        }
        RowValue rowValue = (RowValue)node;

        // An IOException from the generator is wrapped in a RuntimeException, since jsonSerialize
        // declares no checked exceptions.
        try {
            writer.writeStartObject();
            super.writeNodeType(rowValue, writer);

            writeColumnValues(rowValue.getColumnValues(), writer, serializerProvider);

            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeColumnValues(List<ScalarExpression> columnValues, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null or empty list writes nothing at all, not even the property name, so a row with no
        // values comes out as only its node-type entry.
        if (columnValues == null || columnValues.size() == 0) {return;}

        SerializerUtils.writePropertyName(writer, "ColumnValues");
        try {
            writer.writeStartArray();
            for (ScalarExpression sExpr : columnValues) {
                // Each expression becomes one array element; the factory picks the serializer from
                // the expression's runtime type.
                JsonDomFactory.getInstance().executeJsonSerializer(sExpr, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
