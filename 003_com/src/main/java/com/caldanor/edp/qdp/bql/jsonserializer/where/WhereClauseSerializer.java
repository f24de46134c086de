/*
 * Writes a WhereClause as one JSON object. The object holds the node type, written by the base
 * class, and, when the clause has one, a SearchCondition property. The serializer that
 * JsonDomFactory picks for the expression produces that property's value. WhereClauseDeserializer
 * reads this same SearchCondition name back. IOExceptions from the generator are rethrown wrapped
 * in RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.where;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class WhereClauseSerializer extends AbstractJsonSerializer<WhereClause> {
    private WhereClauseSerializer() {
    }

    private static WhereClauseSerializer whereClauseSerializer;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static WhereClauseSerializer getInstance() {
        if (whereClauseSerializer == null) {
            whereClauseSerializer = new WhereClauseSerializer();
        }
        return whereClauseSerializer;
    }

    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The node type is checked before anything is written, so a wrong node type fails without
        // emitting a partial object.
        if (!(node instanceof WhereClause)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "WhereClause" ));
        }
        WhereClause whereClause = (WhereClause) node;
        try {
            writer.writeStartObject();
            // The node type goes directly after the opening brace, ahead of the search condition.
            super.writeNodeType(whereClause, writer);
            writeSearchCondition(whereClause.getSearchCondition(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Wraps the checked IOException so that jsonSerialize keeps a signature without
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    private void writeSearchCondition(BooleanExpression searchCondition, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null condition omits the property entirely, leaving an object with only the node type.
        // Reading that object back leaves the search condition unset.
        if (searchCondition == null)
            return;
        SerializerUtils.writePropertyName(writer, "SearchCondition");
        JsonDomFactory.getInstance().executeJsonSerializer(searchCondition, writer, serializerProvider);
    }
}
