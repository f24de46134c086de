/*
 * Rebuilds a ParenthesisExpression, which wraps one inner scalar expression. jsonDeserialize loops
 * over the field names, and readProperty accepts only Expression. That value is decoded
 * recursively through JsonDomFactory, so the wrapped node can be any scalar node kind the factory
 * dispatches to. Any other field name stops the read with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class ParenthesisExpressionDeserializer extends AbstractJsonDeserializer<ParenthesisExpression> {
    private static ParenthesisExpressionDeserializer parenthesisExpressionDeserializer;

    private ParenthesisExpressionDeserializer() {

    }

    /**
     * Creates the instance on the first call and returns that same object every time afterwards.
     */
    public static ParenthesisExpressionDeserializer getInstance() {
        if (parenthesisExpressionDeserializer == null)
            parenthesisExpressionDeserializer = new ParenthesisExpressionDeserializer();
        return parenthesisExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ParenthesisExpression expression = new ParenthesisExpression();
        // The loop stops once the current token is not a field name, which relies on readProperty
        // moving the parser past the whole nested value.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME)
            readProperty(reader, expression, deserializationContext);
        return expression;
    }

    private void readProperty(JsonParser reader, ParenthesisExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        IResourceLocalizer iResLocalizer = null;
        switch (propertyName) {
            case "Expression":
                // The cast requires the decoded node to be a ScalarExpression. Returning here has
                // the same effect as break, because nothing follows the switch.
                expression.setExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                return;
            default:
                // The localizer is fetched only on this error path, and the message names the node
                // and the field name that was not recognized.
                iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ParenthesisExpression", propertyName));
        }
    }
}
