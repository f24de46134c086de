/*
 * Writes a parenthesized scalar expression as a JSON object holding its node type and, under the
 * key "Expression", the inner expression. jsonSerialize checks the node's type, opens the object,
 * writes the type marker through the superclass, then hands the inner expression to
 * JsonDomFactory, which picks the serializer for that child's own type, so nesting such as ((a))
 * recurses back into this class. The object is closed only after the child has been written in
 * full.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ParenthesisExpressionSerializer extends AbstractJsonSerializer<ParenthesisExpression> {
    /**
     * The shared instance, created by getInstance on its first call and returned unchanged
     * afterwards; the private constructor keeps outside code from making another.
     */
    private static ParenthesisExpressionSerializer parenthesisExpressionSerializer;

    private ParenthesisExpressionSerializer() {
    }

    public static ParenthesisExpressionSerializer getInstance() {
        if (parenthesisExpressionSerializer == null) {
            parenthesisExpressionSerializer = new ParenthesisExpressionSerializer();
        }
        return parenthesisExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A node of any other type is rejected before anything is written, so the generator is
        // left untouched; the localized message is formatted with the expected type name.
        if (!(node instanceof ParenthesisExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            String exceptionMessage = iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
            throw new RuntimeException(String.format(exceptionMessage, "ParenthesisExpression"));
        }

        ParenthesisExpression parenthesisExp = (ParenthesisExpression) node;

        // An IOException from the generator is printed and rethrown unchecked, so the caller sees
        // the failure.
        try {
            writer.writeStartObject();
            //写入节点类型
            super.writeNodeType(parenthesisExp, writer);
            //写入 Expression表达式
            writeExpression(parenthesisExp.getExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    //表达式序列化
    private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The name goes first because the child serializer opens its own object at the generator's
        // current position.
        SerializerUtils.writePropertyName(writer, "Expression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }

}
