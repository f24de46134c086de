/*
 * Rebuilds an IdentifierOrValueExpression node from JSON, where the object may carry an Identifier
 * child, a ValueExpression child, or both. jsonDeserialize loops over the field names and
 * readProperty handles one per call. Each child object goes to the JsonDomFactory singleton, which
 * runs the deserializer for the nested node, and the result is cast to the expected type. Any
 * other property name aborts with a localized error that names this node and the property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.identifier;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.ValueExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class IdentifierOrValueExpressionDeserializer extends AbstractJsonDeserializer<IdentifierOrValueExpression> {
    /**
     * Shared instance, created lazily by getInstance and reused afterwards.
     */
    private static IdentifierOrValueExpressionDeserializer identifierOrValueExpressionDeserializer;

    private IdentifierOrValueExpressionDeserializer(){}

    public static IdentifierOrValueExpressionDeserializer getInstance() {
        if (identifierOrValueExpressionDeserializer == null) {
            identifierOrValueExpressionDeserializer = new IdentifierOrValueExpressionDeserializer();
        }
        return identifierOrValueExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        IdentifierOrValueExpression identifierOrValueExpression = new IdentifierOrValueExpression();
        // Each readProperty call must advance the reader past one whole property, or this loop
        // would see the same field name again.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, identifierOrValueExpression, deserializationContext);
        }
        return identifierOrValueExpression;
    }

    private void readProperty(JsonParser reader, IdentifierOrValueExpression identifierOrValueExpression,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        switch (propertyName) {
            case "Identifier":
                // The factory result is cast to Identifier, so a nested node of another type here
                // fails with ClassCastException. A missing Identifier property leaves the field
                // unset.
                identifierOrValueExpression.setIdentifier((Identifier) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "ValueExpression":
                // Same pattern for the value side: the result is cast to ValueExpression, and the
                // field stays unset when the property is absent.
                identifierOrValueExpression.setValueExpression((ValueExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Unknown names are rejected rather than skipped, so an object with any extra
                // property cannot be read.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "IdentifierOrValueExpression", propertyName));
        }
    }

}
