/*
 * Reads a TopRowFilter from JSON, taking an Expression node through JsonDomFactory and a Percent
 * flag read as a plain value. Properties are consumed while the parser is on a field name. Any
 * name other than these two raises a localized error naming TopRowFilter and the property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class TopRowFilterDeserializer extends AbstractJsonDeserializer<TopRowFilter> {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static TopRowFilterDeserializer topRowFilterDeserializer;

    private TopRowFilterDeserializer() {

    }

    public static TopRowFilterDeserializer getInstance() {
        if (topRowFilterDeserializer == null) {
            topRowFilterDeserializer = new TopRowFilterDeserializer();
        }
        return topRowFilterDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        TopRowFilter filter = new TopRowFilter();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, filter, deserializationContext);
        }
        return filter;
    }

    private void readProperty(JsonParser reader, TopRowFilter filter, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            // The deserialized node is cast to ScalarExpression, so a different node type fails
            // with ClassCastException.
            case "Expression":
                filter.setExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "Percent":
                // Percent must be a Boolean or null: true or false is stored as is, and any other
                // non-null object throws a localized not-boolean error before the filter is
                // changed.
                Object percentObj = SerializerUtils.readPropertyValue(reader);
                if (percentObj != null && !(percentObj instanceof Boolean)) {
                    IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                    throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_BOOLEAN_TYPE_NODE_4036","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
                }
                // The null check guards the unboxing cast, since casting a null to boolean would
                // throw NullPointerException; null therefore becomes false.
                filter.setPercent(percentObj == null ? false : (boolean) percentObj);
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "TopRowFilter", propertyName));
        }
    }

}
