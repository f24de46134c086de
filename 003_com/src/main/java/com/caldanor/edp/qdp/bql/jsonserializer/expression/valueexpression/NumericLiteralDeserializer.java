/*
 * Turns the fields of a JSON object into a NumericLiteral node. jsonDeserialize creates an empty
 * node and, while the parser is on a field name, hands control to readProperty. readProperty keeps
 * Value, consumes LiteralType without storing it, and throws a localized error for any other
 * field.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NumericLiteral;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class NumericLiteralDeserializer extends AbstractJsonDeserializer<NumericLiteral> {

    private static NumericLiteralDeserializer numericLiteralDeserializer;

    private NumericLiteralDeserializer() {
    }

    /**
     * Lazily creates the one shared deserializer; the constructor is private, so callers always go
     * through here.
     */
    public static NumericLiteralDeserializer getInstance() {
        if (numericLiteralDeserializer == null) {
            numericLiteralDeserializer = new NumericLiteralDeserializer();
        }
        return numericLiteralDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        NumericLiteral literal = new NumericLiteral();
        // Stops at the first token that is not a field name, so an object with no fields returns a
        // literal with no value set. readProperty must advance past each value for this to end.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, literal);
        }
        return literal;
    }

    private void readProperty(JsonParser reader, NumericLiteral literal) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Value": {
                // The value is kept as text: a null result leaves the node untouched, and anything
                // else goes through toString.
                Object obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    literal.setValue(obj.toString());
                break;
            }
            case "LiteralType": {
                // Consumed only to move the parser on; the node's literal type is not set from
                // this field.
                SerializerUtils.readPropertyValue(reader);
                break;
            }
            default: {
                // The localized template is filled with the node name and the offending field, for
                // example NumericLiteral and Foo for a field named Foo.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString(
                                "Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        "NumericLiteral",
                        propertyName));
            }
        }
    }

}
