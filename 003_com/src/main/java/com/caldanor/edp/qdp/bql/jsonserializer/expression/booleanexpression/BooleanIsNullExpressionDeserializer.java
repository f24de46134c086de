/*
 * Rebuilds a BooleanIsNullExpression from JSON through a Jackson parser. jsonDeserialize starts
 * from an empty expression and calls readProperty while the parser sits on a field name. IsNot is
 * read as a plain value and turned into a boolean. Expression is passed to the shared
 * JsonDomFactory, which deserializes the scalar operand by its own type.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanIsNullExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class BooleanIsNullExpressionDeserializer extends AbstractJsonDeserializer<BooleanIsNullExpression> {
    private static BooleanIsNullExpressionDeserializer booleanIsNullExpressionDeserializer;

    private BooleanIsNullExpressionDeserializer() {
    }

    public static BooleanIsNullExpressionDeserializer getInstance() {
        if (booleanIsNullExpressionDeserializer == null)
            booleanIsNullExpressionDeserializer = new BooleanIsNullExpressionDeserializer();
        return booleanIsNullExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        BooleanIsNullExpression expression = new BooleanIsNullExpression();
        // 当前节点的所有属性
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                // Each call must move the parser past its value, or the loop never ends. Every
                // exception, unchecked ones included, is wrapped in a new RuntimeException, so the
                // unknown-property error reaches callers as the cause.
                readProperty(reader, expression, deserializationContext);
            } catch (Exception e) {
                // TO DO 异常抛出checked
                throw new RuntimeException(e);
            }
        }
        return expression;
    }

    private void readProperty(JsonParser reader, BooleanIsNullExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "IsNot":
                // Compares the value's text with true, ignoring case: a value whose text is TRUE
                // or True gives true, while 1, yes or false give false.
                expression.setNot(SerializerUtils.readPropertyValue(reader).toString().toLowerCase().equals("true"));
                break;
            case "Expression":
                // The operand must be a ScalarExpression; any other node type from the factory
                // fails the cast with ClassCastException.
                expression.setExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Any other property name aborts the read. The localized pattern is formatted with
                // the node name and that property name.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "BooleanIsNullExpression", propertyName));
        }
    }
}
