/*
 * Writes a null-test expression node as one JSON object. It first checks the node's runtime type,
 * then opens an object and lets the base class write the node type. It writes the negation flag
 * under "IsNot" and then, if present, the tested scalar operand under "Expression". The operand is
 * handed back to the factory, which chooses the serializer for its concrete type, so nested nodes
 * are written by recursion through the factory.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanIsNullExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

/**
 * 表达式序列化类
 */
public class BooleanIsNullExpressionSerializer extends AbstractJsonSerializer<BooleanIsNullExpression> {

    /**
     * Single shared instance, created on the first getInstance call and returned on every later
     * one.
     */
    private static BooleanIsNullExpressionSerializer booleanIsNullExpressionSerializer;

    private BooleanIsNullExpressionSerializer() {
    }

    public static BooleanIsNullExpressionSerializer getInstance() {
        if (booleanIsNullExpressionSerializer == null) {
            booleanIsNullExpressionSerializer = new BooleanIsNullExpressionSerializer();
        }
        return booleanIsNullExpressionSerializer;
    }

    /**
     * Json序列化
     *
     * @param node 待序列化的节点
     * @param writer JsonGenerator
     */
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The node arrives typed as the general serializer interface, so a node of any other type
        // is rejected here before anything is written. The localized message is filled with the
        // expected type name.
        if (!(node instanceof BooleanIsNullExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                "BooleanIsNullExpression"));
        }
        BooleanIsNullExpression expression = (BooleanIsNullExpression) node;
        try {
            writer.writeStartObject();
            //写入节点类型
            super.writeNodeType(expression, writer);

            // This call is unconditional, so it is made whether the flag is true or false.
            SerializerUtils.writePropertyValue(writer, "IsNot", expression.isNot());
            // The operand is written before the object is closed, so its property lands inside
            // this object.
            writeExpression(expression.getExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 写入表达式属性
     *
     * @param expression 表达式
     * @param writer JsonGenerator
     */
    private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // With no operand, the "Expression" key is left out entirely, and the object holds only
        // the node type and "IsNot".
        if (expression == null) {
            return;
        }
        // The name has to go out before the nested value, because the nested serializer writes its
        // value into the still-open parent object.
        SerializerUtils.writePropertyName(writer, "Expression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
