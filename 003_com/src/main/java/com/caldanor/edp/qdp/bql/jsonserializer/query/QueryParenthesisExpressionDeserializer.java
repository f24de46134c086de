/*
 * Reads a parenthesized query expression from JSON. jsonDeserialize creates an empty
 * QueryParenthesisExpression and reads properties while the parser sits on a field name. The only
 * property accepted is "QueryExpression", a nested node whose deserializer JsonDomFactory selects.
 * Any other name raises a localized error naming the node and the property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryParenthesisExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class QueryParenthesisExpressionDeserializer extends AbstractJsonDeserializer<QueryParenthesisExpression> {
    /**
     * Shared instance, created by the first getInstance call and reused after that.
     */
    private static QueryParenthesisExpressionDeserializer queryParenthesisExpressionDeserializer;

    private QueryParenthesisExpressionDeserializer() {
    }

    public static QueryParenthesisExpressionDeserializer getInstance() {
        if (queryParenthesisExpressionDeserializer == null) {
            queryParenthesisExpressionDeserializer = new QueryParenthesisExpressionDeserializer();
        }
        return queryParenthesisExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        QueryParenthesisExpression expression =new QueryParenthesisExpression();
        // The parser must be left on the next field name or past the object after each property,
        // or this loop would not end.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, expression,deserializationContext);
        }
        return expression;
    }

    private void readProperty(JsonParser reader,QueryParenthesisExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "QueryExpression":
                // The inner node can be any QueryExpression subtype the factory produces; a node
                // that is not a QueryExpression fails the cast.
                expression.setQueryExpression((QueryExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Unknown property names fail the read rather than being skipped.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "QueryParenthesisExpression", propertyName));
        }
    }
}
