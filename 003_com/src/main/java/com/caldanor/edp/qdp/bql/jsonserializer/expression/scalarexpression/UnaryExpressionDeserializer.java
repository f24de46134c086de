/*
 * Rebuilds a UnaryExpression from JSON, accepting the keys "UnaryExpressionType" and "Expression"
 * in either order. jsonDeserialize loops while the parser is on a field name, calling ReadProperty
 * once per property. The operator type is read as enum text through SerializerUtils.readEnum. The
 * operand goes to JsonDomFactory, which picks the deserializer for the nested node's type, so
 * chained operators such as --x recurse through this class.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpressionType;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class UnaryExpressionDeserializer extends AbstractJsonDeserializer<UnaryExpression> {
    private static UnaryExpressionDeserializer unaryExpressionDeserializer;

    private UnaryExpressionDeserializer() {
    }

    public static UnaryExpressionDeserializer getInstance() {
        if (unaryExpressionDeserializer == null) {
            unaryExpressionDeserializer = new UnaryExpressionDeserializer();
        }
        return unaryExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        UnaryExpression expression = new UnaryExpression();
        // The parser must be on the first field name on entry; a key absent from the JSON leaves
        // that part of the expression unset by this method.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            ReadProperty(reader, expression, deserializationContext);
        }
        return expression;
    }

    private void ReadProperty(JsonParser reader, UnaryExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        switch (propertyName) {
            case "UnaryExpressionType":
                // readEnum receives the enum class, all its constants and Positive as its last
                // argument; the text it reads is the toString() form that
                // UnaryExpressionSerializer writes.
                expression.setUnaryExpressionType(SerializerUtils.readEnum(reader, UnaryExpressionType.class, UnaryExpressionType.values(), UnaryExpressionType.Positive));

                break;
            case "Expression":
                // The nested result is cast to ScalarExpression, so an operand that decodes to a
                // non-scalar node fails with a ClassCastException.
                expression.setExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));

                break;

            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                String exceptionMessage = iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
                throw new RuntimeException(String.format(exceptionMessage, "UnaryExpression", propertyName));
        }
    }
}
