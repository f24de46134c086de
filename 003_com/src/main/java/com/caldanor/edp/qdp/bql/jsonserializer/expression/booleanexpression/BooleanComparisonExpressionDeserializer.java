/*
 * Rebuilds a BooleanComparisonExpression from JSON through a Jackson parser. jsonDeserialize
 * starts from an empty expression and calls readProperty while the parser sits on a field name.
 * readProperty reads ComparisonType as an enum. It passes FirstExpression and SecondExpression to
 * the shared JsonDomFactory, which deserializes each operand according to its own type. Properties
 * may appear in any order.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class BooleanComparisonExpressionDeserializer extends AbstractJsonDeserializer<BooleanComparisonExpression> {
    private static BooleanComparisonExpressionDeserializer booleanComparisonExpressionDeserializer;

    private BooleanComparisonExpressionDeserializer() {
    }

    public static BooleanComparisonExpressionDeserializer getInstance() {
        if (booleanComparisonExpressionDeserializer == null)
            booleanComparisonExpressionDeserializer = new BooleanComparisonExpressionDeserializer();
        return booleanComparisonExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        BooleanComparisonExpression expression = new BooleanComparisonExpression();
        // 当前节点的所有属性
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                // Each call must advance the parser beyond the value it read, since the loop stops
                // only when the current token is no longer a field name. A RuntimeException is
                // rethrown as it is, and any other exception is wrapped in one, so callers see
                // only unchecked exceptions.
                readProperty(reader, expression, deserializationContext);
            } catch (Exception e) {
                // TO DO 异常抛出checked
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }
        return expression;
    }

    private void readProperty(JsonParser reader, BooleanComparisonExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ComparisonType":
                // Equals is passed to readEnum as its default argument. When the property is
                // absent, this line is never reached.
                expression.setComparisonType(SerializerUtils.readEnum(reader, BooleanComparisonType.class, BooleanComparisonType.values(), BooleanComparisonType.Equals));
                break;
            case "FirstExpression":
                // Operands must be ScalarExpression nodes; a node of another type from the factory
                // fails the cast with ClassCastException.
                expression.setFirstExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "SecondExpression":
                expression.setSecondExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // An unknown property name stops the whole read. The localized pattern is
                // formatted with the node name and the property name.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "BooleanComparisonExpression", propertyName));
        }
    }
}
