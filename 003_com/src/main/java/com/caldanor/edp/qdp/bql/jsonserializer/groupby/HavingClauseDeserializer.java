/*
 * Rebuilds a HavingClause from JSON, using one shared instance. jsonDeserialize loops while the
 * parser is on a field name and passes each property to readProperty. Only "SearchCondition" is
 * accepted; its value is built by JsonDomFactory and stored as a BooleanExpression. Any other name
 * throws a localized RuntimeException naming the node and the property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.groupby;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class HavingClauseDeserializer extends AbstractJsonDeserializer<HavingClause> {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static HavingClauseDeserializer havingClauseDeserializer;


    private HavingClauseDeserializer() {
    }

    public static HavingClauseDeserializer getInstance() {
        if (havingClauseDeserializer == null) {
            havingClauseDeserializer = new HavingClauseDeserializer();
        }
        return havingClauseDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        HavingClause havingClause = new HavingClause();
        // The loop stops when the current token is not a field name and leaves that token unread
        // here. An empty object gives a clause with no search condition set.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, havingClause, deserializationContext);
        }
        return havingClause;
    }

    private void readProperty(JsonParser reader, HavingClause havingClause,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "SearchCondition":
                // The factory picks the nested deserializer, and the cast fails with
                // ClassCastException if the node it builds is not a BooleanExpression.
                havingClause.setSearchCondition(
                        (BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // The localized template is formatted with "HavingClause" and the unknown property
                // name.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(
                        iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "HavingClause", propertyName));
        }
    }
}
