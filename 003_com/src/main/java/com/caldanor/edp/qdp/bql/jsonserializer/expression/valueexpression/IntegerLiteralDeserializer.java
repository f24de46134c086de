/*
 * Rebuilds an IntegerLiteral node from JSON fields. jsonDeserialize walks the fields of the
 * current object and passes each one to readProperty, which stores Value, skips LiteralType and
 * rejects any other name with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class IntegerLiteralDeserializer extends AbstractJsonDeserializer<IntegerLiteral> {
    private static IntegerLiteralDeserializer integerLiteralDeserializer;

    private IntegerLiteralDeserializer() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * private constructor makes this the only way to get one.
     */
    public static IntegerLiteralDeserializer getInstance() {
        if (integerLiteralDeserializer == null) {
            integerLiteralDeserializer = new IntegerLiteralDeserializer();
        }
        return integerLiteralDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        IntegerLiteral literal = new IntegerLiteral();
        // The parser must already sit on the first field name, and an object with no fields yields
        // an empty literal. Each readProperty call has to step past its value, or this loop would
        // not end.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, literal);
        }
        return literal;
    }

    private void readProperty(JsonParser reader, IntegerLiteral literal) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Value": {
                // A null value leaves Value unset; any other object is stored as its toString
                // text.
                Object obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    literal.setValue(obj.toString());
                break;
            }
            case "LiteralType": {
                // The value is read only to step over it, so the result's literal type is not
                // taken from the JSON.
                SerializerUtils.readPropertyValue(reader);
                break;
            }
            default: {
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString(
                                "Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        "IntegerLiteral",
                        propertyName));
            }
        }
    }
}
