/*
 * Rebuilds an OrderByClause from JSON written by OrderByClauseSerializer. The only key accepted is
 * "OrderByElements", which holds an array of objects. Each object is read through JsonDomFactory,
 * cast to ExpressionWithSortOrder, and appended in order to the clause's element list. Any other
 * key raises a localized error, and a clause with no key keeps the element list its constructor
 * set.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.orderby;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class OrderByClauseDeserializer extends AbstractJsonDeserializer<OrderByClause> {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static OrderByClauseDeserializer orderByClauseDeserializer = null;

    private OrderByClauseDeserializer() {
    }

    public static OrderByClauseDeserializer getInstance() {
        if (orderByClauseDeserializer == null) {
            orderByClauseDeserializer = new OrderByClauseDeserializer();
        }
        return orderByClauseDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        OrderByClause clause = new OrderByClause();
        // The loop ends once the parser leaves field names; this method does not consume the token
        // that closes the object.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, clause, deserializationContext);
        }
        return clause;
    }

    private void readProperty(JsonParser reader, OrderByClause clause, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "OrderByElements":
                // Elements are added to the list that getOrderByElements returns rather than
                // passed to a setter.
                ReadOrderByElements(clause.getOrderByElements(), reader, deserializationContext);
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                // The message template is filled with "OrderByClause" and the unexpected key.
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        "OrderByClause", propertyName));
        }
    }

    private void ReadOrderByElements(List<ExpressionWithSortOrder> orderByElements, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);
        // Array order is kept, which matters because it is the order of the sort keys. An empty
        // array adds nothing, and the loop stops at the first non-object token before
        // readArrayEnd.
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            ExpressionWithSortOrder element = (ExpressionWithSortOrder) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            orderByElements.add(element);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
