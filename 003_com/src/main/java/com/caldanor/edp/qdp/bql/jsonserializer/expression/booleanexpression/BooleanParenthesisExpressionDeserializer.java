/*
 * Reads the fields of a parenthesized boolean expression from JSON into a new node. The parser is
 * expected to stand on a field name. Each field is matched by name, and "Expression" is read by
 * the factory and cast to a boolean expression before being stored. Any other field name stops
 * reading with a localized error naming this node type and the offending field.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanParenthesisExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

/**
 * 表达式反序列化类
 */
public class BooleanParenthesisExpressionDeserializer extends AbstractJsonDeserializer<BooleanParenthesisExpression> {

    /**
     * Lazily created shared instance, returned by getInstance.
     */
    private static BooleanParenthesisExpressionDeserializer booleanParenthesisExpressionDeserializer;

    private BooleanParenthesisExpressionDeserializer() {
    }

    public static BooleanParenthesisExpressionDeserializer getInstance() {
        if (booleanParenthesisExpressionDeserializer == null) {
            booleanParenthesisExpressionDeserializer = new BooleanParenthesisExpressionDeserializer();
        }
        return booleanParenthesisExpressionDeserializer;
    }

    /**
     * Json反序列化
     *
     * @param reader JsonParser
     * @return Object
     */
    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        BooleanParenthesisExpression expression = new BooleanParenthesisExpression();
        // Reading continues only while the parser stands on a field name, so each property read
        // must leave it on the next field or on a closing token. If the first token is not a field
        // name, an empty node is returned.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, expression, deserializationContext);
            } catch (Exception e) {
                // Exceptions from reading a property pass straight through to the caller.
                throw e;
            }
        }
        return expression;
    }


    private void readProperty(JsonParser reader, BooleanParenthesisExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Expression":
                // The factory reads the whole nested node. If that node is not a boolean
                // expression, the cast throws ClassCastException, and a second "Expression" field
                // replaces the first through the setter.
                expression.setExpression((BooleanExpression)JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                return;
            default:
                // An unknown field is an error, not skipped, so every name the parenthesis
                // serializer writes must be matched here. The localizer is looked up only on this
                // failing path.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "BooleanParenthesisExpression", propertyName));
        }
    }
}
