/*
 * Builds a BinaryExpression from a JSON object that a shared parser is already reading.
 * jsonDeserialize creates an empty node and passes each field name in turn to readProperty.
 * readProperty sets the operator type directly and reads the two operands by calling back into
 * JsonDomFactory, so nested operands go through the same parser and the same dispatch. Any field
 * name other than the three known ones stops the read with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class BinaryExpressionDeserializer extends AbstractJsonDeserializer<BinaryExpression> {
    private static BinaryExpressionDeserializer binaryExpressionDeserializer;

    private BinaryExpressionDeserializer() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * constructor is private, so this is the only way to get one.
     */
    public static BinaryExpressionDeserializer getInstance() {
        if (binaryExpressionDeserializer == null)
            binaryExpressionDeserializer = new BinaryExpressionDeserializer();
        return binaryExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        BinaryExpression expression = new BinaryExpression();
        // The loop stops once the current token is no longer a field name, such as at the closing
        // brace. It relies on each readProperty call moving the parser past the field and its
        // value; otherwise it would keep reading the same name.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME)
            readProperty(reader, expression, deserializationContext);
        return expression;
    }

    private void readProperty(JsonParser reader, BinaryExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        IResourceLocalizer iResLocalizer = null;
        switch (propertyName) {
            case "BinaryExpressionType":
                // The full value list of the enum and Add are handed to SerializerUtils.readEnum,
                // which turns the JSON value into a BinaryExpressionType.
                expression.setBinaryExpressionType(SerializerUtils.readEnum(reader, BinaryExpressionType.class, BinaryExpressionType.values(), BinaryExpressionType.Add));
                break;
            case "FirstExpression":
                // The operand is decoded by whichever deserializer JsonDomFactory picks; the cast
                // requires the result to be a ScalarExpression, or a ClassCastException is thrown.
                expression.setFirstExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "SecondExpression":
                expression.setSecondExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // The localizer is looked up from the application context only on this error path,
                // and the message is filled with the node name and the unknown property name.
                iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "BinaryExpression", propertyName));
        }

    }
}
