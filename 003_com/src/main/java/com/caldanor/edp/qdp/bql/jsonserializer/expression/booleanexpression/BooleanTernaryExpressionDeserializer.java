/*
 * Reads a three-operand boolean expression from JSON. Fields are read one at a time while the
 * parser stands on a field name. "TernaryExpressionType" is turned into an enum value, and
 * "FirstExpression", "SecondExpression" and "ThirdExpression" are each read by the factory and
 * cast to scalar expressions. The order of fields does not matter, since each name is matched on
 * its own, and a missing operand field leaves that operand unset.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

/**
 * 三元表达式反序列化类
 */
public class BooleanTernaryExpressionDeserializer extends AbstractJsonDeserializer<BooleanTernaryExpression> {

    /**
     * Lazily created shared instance, returned by getInstance.
     */
    private static BooleanTernaryExpressionDeserializer booleanTernaryExpressionDeserializer;

    private BooleanTernaryExpressionDeserializer() {
    }

    public static BooleanTernaryExpressionDeserializer getInstance() {
        if (booleanTernaryExpressionDeserializer == null) {
            booleanTernaryExpressionDeserializer = new BooleanTernaryExpressionDeserializer();
        }
        return booleanTernaryExpressionDeserializer;
    }

    /**
     * Json反序列化
     *
     * @param reader JsonParser
     * @return Object
     */
    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext ctxt) {
        BooleanTernaryExpression expression = new BooleanTernaryExpression();
        // The loop ends when a property read leaves the parser on a token that is not a field
        // name. Starting on such a token returns a node with nothing set.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, expression, ctxt);
            } catch (Exception e) {
                // Any exception is passed on unchanged.
                throw e;
            }
        }
        return expression;
    }

    private void readProperty(JsonParser reader, BooleanTernaryExpression expression, DeserializationContext ctxt) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "TernaryExpressionType":
                // The enum is read from the current value, with the type's full list of values
                // supplied and Between passed as the last argument to readEnum.
                expression.setTernaryExpressionType(SerializerUtils.readEnum(reader,
                    BooleanTernaryExpressionType.class, BooleanTernaryExpressionType.values(), BooleanTernaryExpressionType.Between));
                return;
            case "FirstExpression":
                // The factory reads the nested node. A node that is not a scalar expression fails
                // the cast with ClassCastException.
                expression.setFirstExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, ctxt));
                return;
            case "SecondExpression":
                // Same as the first operand. A repeated field calls the setter again with the
                // later value.
                expression.setSecondExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, ctxt));
                return;
            case "ThirdExpression":
                // Third operand, read and cast the same way as the other two.
                expression.setThirdExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, ctxt));
                return;
            default:
                // An unknown field name is an error, not skipped, so each name the ternary
                // serializer writes needs a case above. The message names this node type and the
                // field.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "BooleanTernaryExpression", propertyName));
        }

    }
}
