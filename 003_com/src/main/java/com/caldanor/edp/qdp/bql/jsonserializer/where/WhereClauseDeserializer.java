/*
 * Reads a WhereClause from JSON. jsonDeserialize keeps calling readProperty while the parser sits
 * on a field name. readProperty hands the SearchCondition value to the deserializer that
 * JsonDomFactory picks and rejects any other property name. Callers share one instance obtained
 * through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.where;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

/**
 * Where 子句 JSON 反序列化器
 */
public class WhereClauseDeserializer extends AbstractJsonDeserializer<WhereClause> {
    private WhereClauseDeserializer() {
    }

    private static WhereClauseDeserializer whereClauseDeserializer;

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static WhereClauseDeserializer getInstance() {
        if (whereClauseDeserializer == null) {
            whereClauseDeserializer = new WhereClauseDeserializer();
        }
        return whereClauseDeserializer;
    }

    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        WhereClause clause = new WhereClause();
        // The loop ends only when the parser leaves FIELD_NAME tokens, so each readProperty call
        // must move the parser past the property it read. An object with no properties yields a
        // WhereClause whose search condition was never set.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty( reader,clause,deserializationContext);
        }
        return clause;
    }

    private void readProperty(JsonParser reader, WhereClause clause, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "SearchCondition":
                // The nested value must deserialize to a BooleanExpression, or the cast throws
                // ClassCastException.
                clause.setSearchCondition((BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Any property other than SearchCondition aborts with a RuntimeException. Its
                // localized message is formatted with "WhereClause" and the unexpected property
                // name.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException (String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "WhereClause",propertyName ));
        }
    }

}
