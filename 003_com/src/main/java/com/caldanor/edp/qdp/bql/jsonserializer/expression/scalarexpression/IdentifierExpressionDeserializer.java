/*
 * Rebuilds an IdentifierExpression from a JSON object. jsonDeserialize loops over the field names,
 * and readProperty maps four of them (EntitySourceID, PropertyName, PropertySourceID and
 * TablePrefix) to the matching setters as strings. No field holds a nested node, so this reader
 * never calls back into JsonDomFactory. Any other field name stops the read with a localized
 * error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class IdentifierExpressionDeserializer extends AbstractJsonDeserializer<IdentifierExpression> {
    private static IdentifierExpressionDeserializer identifierExpressionDeserializer;

    private IdentifierExpressionDeserializer() {

    }

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static IdentifierExpressionDeserializer getInstance() {
        if (identifierExpressionDeserializer == null)
            identifierExpressionDeserializer = new IdentifierExpressionDeserializer();
        return identifierExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        IdentifierExpression expression = new IdentifierExpression();
        // The loop ends when the current token stops being a field name, so each readProperty call
        // has to move the parser past one field and its value.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME)
            readProperty(reader, expression, deserializationContext);
        return expression;
    }

    private void readProperty(JsonParser reader, IdentifierExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        Object obj = null;
        IResourceLocalizer iResLocalizer = null;
        switch (propertyName) {
            case "EntitySourceID":
                // A null value leaves the field at its default. A value that is not a string is
                // stored through toString, so a number read as 12 becomes the text "12".
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    expression.setEntitySourceID(obj.toString());
                break;
            case "PropertyName":
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    expression.setPropertyName(obj.toString());
                break;
            case "PropertySourceID":
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    expression.setPropertySourceID(obj.toString());
                break;
            case "TablePrefix":
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    expression.setTablePrefix(obj.toString());
                break;
            default:
                // This is reached only for a name outside the four cases. The localizer is fetched
                // here, and the message is filled with the node label and the unknown name given
                // below.
                iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "IdentifierExpressionExpression", propertyName));
        }
    }
}
