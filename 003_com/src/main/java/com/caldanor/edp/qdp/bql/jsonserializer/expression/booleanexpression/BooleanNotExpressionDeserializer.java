/*
 * Reads the fields of a NOT expression from JSON into a new node. The parser is expected to stand
 * on a field name. Each field is matched by name, and the value under "Expression" is read by the
 * factory, which returns the nested node to be cast to a boolean expression. Any other field name
 * stops reading with a localized error naming the node type and the field.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanNotExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class BooleanNotExpressionDeserializer extends AbstractJsonDeserializer<BooleanNotExpression> {

    /**
     * Lazily created shared instance, handed out by getInstance.
     */
    private static BooleanNotExpressionDeserializer booleanNotExpressionDeserializer;

    private BooleanNotExpressionDeserializer() {
    }

    public static BooleanNotExpressionDeserializer getInstance() {
        if (booleanNotExpressionDeserializer == null) {
            booleanNotExpressionDeserializer = new BooleanNotExpressionDeserializer();
        }
        return booleanNotExpressionDeserializer;
    }

    /**
     * Json反序列化
     *
     * @param reader JsonParser
     * @return Object
     */
    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        BooleanNotExpression expression = new BooleanNotExpression();
        // The loop runs only while the current token is a field name, so it ends once reading a
        // property leaves the parser on some other token, such as the closing brace. If it starts
        // on another token, the node comes back with no inner expression.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, expression, deserializationContext);
            } catch (Exception e) {
                // Any exception is passed on unchanged.
                throw e;
            }
        }
        return expression;
    }


    private void readProperty(JsonParser reader, BooleanNotExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Expression":
                // If the nested node is not a boolean expression, the cast throws
                // ClassCastException. A repeated "Expression" field calls the setter again with
                // the later value.
                expression.setExpression((BooleanExpression)JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                return;
            default:
                // An unknown name stops reading at once instead of being skipped, so every field
                // name a serializer writes for this node needs its own case here.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "BooleanNotExpression", propertyName));
        }
    }
}
