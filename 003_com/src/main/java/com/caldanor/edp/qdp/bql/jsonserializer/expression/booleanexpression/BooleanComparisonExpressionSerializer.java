/*
 * Writes a BooleanComparisonExpression as one JSON object through a Jackson generator. After
 * checking the node type it opens the object, lets the base class write the node type, and writes
 * ComparisonType as the enum's string form. It then writes the two scalar operands and closes the
 * object. Operands are serialized through the shared JsonDomFactory according to their own type. A
 * null operand is skipped and its property is left out, which the deserializer accepts because it
 * reads only the names present.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class BooleanComparisonExpressionSerializer extends AbstractJsonSerializer<BooleanComparisonExpression> {
    private static BooleanComparisonExpressionSerializer booleanComparisonExpressionSerializer;

    private BooleanComparisonExpressionSerializer() {
    }

    public static BooleanComparisonExpressionSerializer getInstance() {
        if (booleanComparisonExpressionSerializer == null)
            booleanComparisonExpressionSerializer = new BooleanComparisonExpressionSerializer();
        return booleanComparisonExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other node type is refused before output starts. The localized message is formatted
        // with the expected node name.
        if (!(node instanceof BooleanComparisonExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "BooleanComparisonExpression"));
        }
        BooleanComparisonExpression expression = (BooleanComparisonExpression) node;
        // An IOException from the generator is rethrown wrapped in a RuntimeException.
        try {
            // 开始标签
            writer.writeStartObject();
            // Must follow writeStartObject and come before the properties, so the type entry lands
            // inside this object first.
            super.writeNodeType(expression, writer);
            // 序列化子节点
            SerializerUtils.writePropertyValue(writer, "ComparisonType", expression.getComparisonType().toString());
            writeFirstExpression(expression.getFirstExpression(), writer, serializerProvider);
            writeSecondExpression(expression.getSecondExpression(), writer, serializerProvider);
            // 结束标签
            writer.writeEndObject();
        } catch (IOException e) {
            //TODO 异常抛出方式
            throw new RuntimeException(e);
        }
    }

    private void writeFirstExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The name and value are written together or not at all, which keeps the object valid when
        // an operand is null.
        if (expression == null)
            return;
        SerializerUtils.writePropertyName(writer, "FirstExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }

    private void writeSecondExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (expression == null)
            return;
        SerializerUtils.writePropertyName(writer, "SecondExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
