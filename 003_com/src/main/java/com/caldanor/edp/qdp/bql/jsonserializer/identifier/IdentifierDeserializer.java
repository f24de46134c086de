/*
 * Rebuilds an Identifier node from JSON by walking the field names of one object and storing its
 * only recognised property, Value, as text. getInstance creates one shared instance on first use
 * and returns it afterwards. jsonDeserialize drives the loop, and readProperty consumes one
 * property per call and throws a localized error for any name other than Value.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.identifier;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class IdentifierDeserializer extends AbstractJsonDeserializer<Identifier> {
    /**
     * Shared instance; null until getInstance is first called, then reused for every later call.
     */
    private static IdentifierDeserializer identifierDeserializer;

    private IdentifierDeserializer(){}

    public static IdentifierDeserializer getInstance() {
        if (identifierDeserializer == null) {
            identifierDeserializer = new IdentifierDeserializer();
        }
        return identifierDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        Identifier identifier = new Identifier();
        // Expects the reader to be on the first field name already, and never reads the object's
        // start or end token. The loop stops at the first token that is not a field name, so each
        // readProperty call must move the reader past the property it handled.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, identifier);
        }
        return identifier;
    }

    private void readProperty(JsonParser reader, Identifier identifier) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        switch (propertyName) {
            case "Value":
                // Whatever readPropertyValue returns is stored in its toString form.
                identifier.setValue(SerializerUtils.readPropertyValue(reader).toString());
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "Identifier", propertyName));
        }
    }
}
