/*
 * Rebuilds a BooleanBinaryExpression from JSON through a Jackson parser. jsonDeserialize starts
 * from an empty expression and calls readProperty while the parser sits on a field name.
 * readProperty reads BinaryExpressionType as an enum. It hands FirstExpression and
 * SecondExpression to the shared JsonDomFactory, which deserializes each operand by its own type,
 * so operands can themselves be nested binary expressions. Properties may come in any order.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class BooleanBinaryExpressionDeserializer extends AbstractJsonDeserializer<BooleanBinaryExpression> {
    private static BooleanBinaryExpressionDeserializer booleanBinaryExpressionDeserializer;

    private BooleanBinaryExpressionDeserializer() {
    }

    public static BooleanBinaryExpressionDeserializer getInstance() {
        if (booleanBinaryExpressionDeserializer == null)
            booleanBinaryExpressionDeserializer = new BooleanBinaryExpressionDeserializer();
        return booleanBinaryExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        BooleanBinaryExpression expression = new BooleanBinaryExpression();
        // 当前节点的所有属性
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                // Each call must move the parser past the value it read, or the loop never leaves
                // the field-name token. Unchecked exceptions are rethrown unchanged.
                readProperty(reader, expression, deserializationContext);
            } catch (Exception e) {
                // TO DO 异常抛出checked
                throw e;
            }
        }
        return expression;
    }

    private void readProperty(JsonParser reader, BooleanBinaryExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "BinaryExpressionType":
                // readEnum is given And as its default argument. When the property is absent
                // altogether, this line never runs.
                expression.setBinaryExpressionType(SerializerUtils.readEnum(reader, BooleanBinaryExpressionType.class, BooleanBinaryExpressionType.values(), BooleanBinaryExpressionType.And));
                break;
            case "FirstExpression":
                // The cast requires the nested node to be a BooleanExpression; any other node type
                // from the factory raises ClassCastException.
                expression.setFirstExpression((BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "SecondExpression":
                expression.setSecondExpression((BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // An unknown name aborts the read. The localized pattern is filled with the node
                // name and the property name.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "BooleanBinaryExpression", propertyName));
        }
    }
}
