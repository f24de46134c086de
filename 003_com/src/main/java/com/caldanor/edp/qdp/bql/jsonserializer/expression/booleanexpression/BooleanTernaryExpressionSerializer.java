/*
 * Writes a three-operand boolean expression as one JSON object. The object holds the node type
 * from the base class, then the operation type in its string form under "TernaryExpressionType",
 * then each non-null operand under "FirstExpression", "SecondExpression" and "ThirdExpression", in
 * that order. These are the names the ternary deserializer matches. Each operand is handed to the
 * factory, which writes it with the serializer for its own type. For example, with the third
 * operand null the object ends right after "SecondExpression".
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

/**
 * 三元表达式Json序列化类
 */
public class BooleanTernaryExpressionSerializer extends AbstractJsonSerializer {

    /**
     * Lazily created shared instance, returned by getInstance.
     */
    private static BooleanTernaryExpressionSerializer booleanTernaryExpressionSerializer;

    private BooleanTernaryExpressionSerializer() {
    }

    public static BooleanTernaryExpressionSerializer getInstance() {
        if (booleanTernaryExpressionSerializer == null) {
            booleanTernaryExpressionSerializer = new BooleanTernaryExpressionSerializer();
        }
        return booleanTernaryExpressionSerializer;
    }

    /**
     * Json序列化
     *
     * @param node 待序列化的节点
     * @param writer JsonGenerator
     */
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A node that is not a ternary expression is refused before anything is written. The
        // localized message names the expected type.
        if (!(node instanceof BooleanTernaryExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                "BooleanTernaryExpression"));
        }
        // The cast is guaranteed by the check above.
        BooleanTernaryExpression expression = (BooleanTernaryExpression) node;
        try {
            // The ternary type must be set, because it is written through toString. A null type
            // throws NullPointerException after this object has been opened and the node type
            // written.
            writer.writeStartObject();
            //写入节点类型
            super.writeNodeType(expression, writer);
            //三元类型
            SerializerUtils.writePropertyValue(writer,"TernaryExpressionType",expression.getTernaryExpressionType().toString());

            // The operands are written in a fixed order, and each helper skips a null operand, so
            // from one to three operand keys can appear.
            writeFirstExpression(expression.getFirstExpression(), writer, serializerProvider);
            writeSecondExpression(expression.getSecondExpression(), writer, serializerProvider);
            writeThirdExpression(expression.getThirdExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // IOException is wrapped in an unchecked exception, since the method declares none.
            throw new RuntimeException(e);
        }
    }

    /**
     * 写入第一个表达式属性
     *
     * @param expression 表达式
     * @param writer JsonGenerator
     */
    private void writeFirstExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null first operand writes no key, and the ternary deserializer then leaves that
        // operand unset.
        if (expression == null) {
            return;
        }
        // The key must precede the value, because the nested serializer writes only the value
        // object.
        SerializerUtils.writePropertyName(writer, "FirstExpression");
        // The factory chooses the serializer from the operand's concrete type, so any scalar node
        // with a registered serializer can appear here.
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }

    private void writeSecondExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null second operand is left out entirely, and no JSON null is written.
        if (expression == null) {
            return;
        }
        // This must stay the same as the "SecondExpression" case in the ternary deserializer, or
        // reading the object fails as an unknown property.
        SerializerUtils.writePropertyName(writer, "SecondExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }

    private void writeThirdExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null third operand is left out, so a two-operand node ends after its second operand.
        if (expression == null) {
            return;
        }
        // This must stay the same as the "ThirdExpression" case the ternary deserializer matches.
        SerializerUtils.writePropertyName(writer, "ThirdExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
