/*
 * Reads a SelectStatement from JSON; its only accepted property is QueryExpression, whose value is
 * deserialized through JsonDomFactory and must come back as a QueryExpression. Reading continues
 * while the parser's current token is a field name. Any other property name raises a localized
 * error naming SelectStatement and that property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class SelectStatementDeserializer extends AbstractJsonDeserializer<SelectStatement> {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static SelectStatementDeserializer selectStatementDeserializer;

    private SelectStatementDeserializer() {

    }

    public static SelectStatementDeserializer getInstance() {
        if (selectStatementDeserializer == null) {
            selectStatementDeserializer = new SelectStatementDeserializer();
        }
        return selectStatementDeserializer;
    }

    /**
     * An object with no properties yields a SelectStatement whose query expression was never set.
     */
    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SelectStatement selectStatement = new SelectStatement();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, selectStatement, deserializationContext);
        }
        return selectStatement;
    }

    private void readProperty(JsonParser reader, SelectStatement selectStatement, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            // A second occurrence of QueryExpression is not an error; the later value replaces the
            // earlier one.
            case "QueryExpression":
                selectStatement.setQueryExpression((QueryExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "SelectStatement", propertyName));
        }
    }


}
