/*
 * Rebuilds an ExpressionWithSortOrder, one ORDER BY item, from JSON written by
 * ExpressionWithSortOrderSerializer. jsonDeserialize starts from an empty node and reads field by
 * field until the parser is no longer on a field name. "SortOrder" is read as an enum value, and
 * "Expression" is read as a nested scalar expression through JsonDomFactory. These keys are
 * capitalized, unlike the merge nodes, and must match the serializer exactly; any other key raises
 * a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.orderby;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.dom.orderby.SortOrder;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class ExpressionWithSortOrderDeserializer extends AbstractJsonDeserializer<ExpressionWithSortOrder> {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static ExpressionWithSortOrderDeserializer expressionWithSortOrderDeserializer = null;

    private ExpressionWithSortOrderDeserializer() {
    }

    public static ExpressionWithSortOrderDeserializer getInstance() {
        if (expressionWithSortOrderDeserializer == null) {
            expressionWithSortOrderDeserializer = new ExpressionWithSortOrderDeserializer();
        }
        return expressionWithSortOrderDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ExpressionWithSortOrder expression = new ExpressionWithSortOrder();
        // Keys may appear in either order; a missing key leaves that field as the constructor set
        // it.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, expression, deserializationContext);
        }
        return expression;
    }

    private void readProperty(JsonParser reader, ExpressionWithSortOrder expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "SortOrder":
                // readEnum receives the enum class, all of its values to match against, and
                // NotSpecified as its default argument. The text it reads is what the serializer
                // produced from getSortOrder().toString().
                expression.setSortOrder(SerializerUtils.readEnum(reader, SortOrder.class, SortOrder.values(), SortOrder.NotSpecified));
                break;
            case "Expression":
                // The cast throws ClassCastException if the nested node is not a ScalarExpression.
                expression.setExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                // The message template is filled with the node name and the unexpected key.
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        "ExpressionWithSortOrder", propertyName));
        }
    }
}
