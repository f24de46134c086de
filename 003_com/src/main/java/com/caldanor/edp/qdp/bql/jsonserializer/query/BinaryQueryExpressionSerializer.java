/*
 * Writes a BinaryQueryExpression as one JSON object: node type, the set-operation type as its enum
 * name, the ALL flag, each non-null operand through JsonDomFactory, and then the properties
 * QueryExpressionSerializer writes for every query expression. A node of any other type is refused
 * with a localized message. A single instance is created on the first getInstance call.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

/**
 * Writes a UNION, EXCEPT or INTERSECT of two query expressions: its type, ALL, both operands and
 * the order by of the whole.
 */
public class BinaryQueryExpressionSerializer extends QueryExpressionSerializer<BinaryQueryExpression> {
    private static BinaryQueryExpressionSerializer binaryQueryExpressionSerializer;

    private BinaryQueryExpressionSerializer() {
    }

    public static BinaryQueryExpressionSerializer getInstance() {
        if (binaryQueryExpressionSerializer == null) {
            binaryQueryExpressionSerializer = new BinaryQueryExpressionSerializer();
        }
        return binaryQueryExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The message is fetched from the IResourceLocalizer bean in the application context and
        // formatted with "BinaryQueryExpression" as its argument.
        if (!(node instanceof BinaryQueryExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "BinaryQueryExpression"));
        }
        BinaryQueryExpression expression = (BinaryQueryExpression) node;
        try {
            writer.writeStartObject();
            writeNodeType(expression, writer);
            // The type is written as its enum constant name through toString, which is what the
            // deserializer's readEnum reads back; a null type throws NullPointerException here.
            SerializerUtils.writePropertyValue(writer, "BinaryQueryExpressionType", expression.getBinaryQueryExpressionType().toString());
            SerializerUtils.writePropertyValue(writer, "All", expression.getAll());
            writeQueryExpression("FirstQueryExpression", expression.getFirstQueryExpression(), writer, serializerProvider);
            writeQueryExpression("SecondQueryExpression", expression.getSecondQueryExpression(), writer, serializerProvider);
            // The shared base properties come after the operands; the deserializer handles fields
            // by name, so this order doesn't matter for reading.
            super.writeProperties(expression, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null operand is skipped and its property left out, so after reading, that operand stays
     * unset.
     */
    private void writeQueryExpression(String propertyName, QueryExpression queryExpression, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (queryExpression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, propertyName);
        JsonDomFactory.getInstance().executeJsonSerializer(queryExpression, writer, serializerProvider);
    }
}
