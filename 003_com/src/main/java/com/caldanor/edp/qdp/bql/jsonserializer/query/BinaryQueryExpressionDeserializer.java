/*
 * Builds a BinaryQueryExpression from JSON by reading field names in any order until the current
 * token is not a field name. The set-operation type, ALL, and both operands are set here. Every
 * other property goes to QueryExpressionDeserializer.readPropertyValue, which holds the reading
 * shared by query expressions. A single instance is created on the first getInstance call and
 * reused after that.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpressionType;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;

/**
 * Reads what BinaryQueryExpressionSerializer writes.
 */
public class BinaryQueryExpressionDeserializer extends QueryExpressionDeserializer<BinaryQueryExpression> {
    private static BinaryQueryExpressionDeserializer binaryQueryExpressionDeserializer;

    private BinaryQueryExpressionDeserializer() {
    }

    public static BinaryQueryExpressionDeserializer getInstance() {
        if (binaryQueryExpressionDeserializer == null) {
            binaryQueryExpressionDeserializer = new BinaryQueryExpressionDeserializer();
        }
        return binaryQueryExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        BinaryQueryExpression expression = new BinaryQueryExpression();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propertyName = SerializerUtils.readPropertyName(reader);
            switch (propertyName) {
                case "BinaryQueryExpressionType":
                    // readEnum receives the enum class, all its values and Union as its last
                    // argument; how an unmatched name is treated is decided in SerializerUtils.
                    expression.setBinaryQueryExpressionType(SerializerUtils.readEnum(reader, BinaryQueryExpressionType.class, BinaryQueryExpressionType.values(), BinaryQueryExpressionType.Union));
                    break;
                case "All":
                    expression.setAll(SerializerUtils.readPropertyValue_boolean(reader));
                    break;
                case "FirstQueryExpression":
                    // Operands are read through JsonDomFactory, so either side can be any
                    // QueryExpression, another BinaryQueryExpression included, as long as the
                    // result passes this cast.
                    expression.setFirstQueryExpression((QueryExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                    break;
                case "SecondQueryExpression":
                    expression.setSecondQueryExpression((QueryExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                    break;
                default:
                    // Names this class doesn't know are not rejected here; the base class decides
                    // what happens to them.
                    super.readPropertyValue(reader, propertyName, expression, deserializationContext);
                    break;
            }
        }
        return expression;
    }
}
