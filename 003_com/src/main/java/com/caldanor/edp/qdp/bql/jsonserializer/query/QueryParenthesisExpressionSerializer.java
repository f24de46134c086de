/*
 * Writes a parenthesized query expression as a JSON object holding its node type and, when
 * present, the wrapped query expression under "QueryExpression". jsonSerialize checks the node
 * type and opens the object. It then writes the node type through the base class and delegates the
 * inner expression to the serializer JsonDomFactory chooses. I/O errors are rethrown as unchecked
 * exceptions.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryParenthesisExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class QueryParenthesisExpressionSerializer extends AbstractJsonSerializer<QueryParenthesisExpression> {
    private static QueryParenthesisExpressionSerializer queryParenthesisExpressionSerializer;

    private QueryParenthesisExpressionSerializer() {
    }

    public static QueryParenthesisExpressionSerializer getInstance() {
        if (queryParenthesisExpressionSerializer == null) {
            queryParenthesisExpressionSerializer = new QueryParenthesisExpressionSerializer();
        }
        return queryParenthesisExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Nodes of any other type are rejected with a localized mismatch error before the writer
        // is touched.
        if (!(node instanceof QueryParenthesisExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "QueryParenthesisExpression"));
        }
        QueryParenthesisExpression queryParenthesisExpression = ((QueryParenthesisExpression) node);

        try {
            writer.writeStartObject();
            // The node type is written before the inner expression, so it comes first in the
            // object.
            super.writeNodeType(queryParenthesisExpression, writer);
            writeQueryExpression(queryParenthesisExpression.getQueryExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeQueryExpression(QueryExpression queryExpression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // With no inner expression, the object holds only the node type; reading it back leaves
        // the expression unset.
        if (queryExpression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "QueryExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(queryExpression, writer, serializerProvider);
    }
}
