/*
 * Writes a UnaryExpression as a JSON object with its node type, its operator type as text and its
 * operand under "Expression". jsonSerialize checks the node type and writes these fields in that
 * order. writeExpression passes the operand to JsonDomFactory, which chooses the serializer for
 * the operand's type and so may call back into this class for nested unary operators. The keys
 * match those UnaryExpressionDeserializer reads.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class UnaryExpressionSerializer extends AbstractJsonSerializer<UnaryExpression> {
    /**
     * Created by getInstance on first use and shared by all later callers.
     */
    private static UnaryExpressionSerializer unaryExpressionSerializer;

    private UnaryExpressionSerializer() {
    }

    public static UnaryExpressionSerializer getInstance() {
        if (unaryExpressionSerializer == null) {
            unaryExpressionSerializer = new UnaryExpressionSerializer();
        }
        return unaryExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Checking before writeStartObject means a wrong node produces no partial JSON.
        if (!(node instanceof UnaryExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            String exceptionMessage = iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
            throw new RuntimeException(String.format(exceptionMessage, "UnaryExpression"));
        }

        UnaryExpression exp = (UnaryExpression) node;

        try {
            writer.writeStartObject();
            //写入节点类型
            super.writeNodeType(exp, writer);
            //写入 UnaryExpressionType 一元运算类型
            SerializerUtils.writePropertyValue(writer, "UnaryExpressionType", exp.getUnaryExpressionType().toString());
            //写入 Expression表达式
            writeExpression(exp.getExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // An IOException is rethrown unchecked so callers see the failure.
            throw new RuntimeException(e);
        }
    }

    //表达式序列化
    private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The name is written first because the operand's serializer opens its own object at the
        // generator's current position.
        SerializerUtils.writePropertyName(writer, "Expression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
