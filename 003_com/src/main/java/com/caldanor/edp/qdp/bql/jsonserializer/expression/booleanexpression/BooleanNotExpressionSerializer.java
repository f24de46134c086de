/*
 * Writes a NOT expression as one JSON object. The object holds the base-class node type and, when
 * set, the negated boolean expression under "Expression", the only field name the NOT deserializer
 * accepts. The nested expression goes back through the factory, so its own serializer writes it
 * and nested NOT, parenthesis or ternary nodes are handled by recursion.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanNotExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class BooleanNotExpressionSerializer extends AbstractJsonSerializer<BooleanNotExpression> {

    /**
     * Lazily created shared instance, handed out by getInstance.
     */
    private static BooleanNotExpressionSerializer booleanNotExpressionSerializer;

    private BooleanNotExpressionSerializer() {
    }

    public static BooleanNotExpressionSerializer getInstance() {
        if (booleanNotExpressionSerializer == null) {
            booleanNotExpressionSerializer = new BooleanNotExpressionSerializer();
        }
        return booleanNotExpressionSerializer;
    }

    /**
     * Json序列化
     *
     * @param node 待序列化的节点
     * @param writer JsonGenerator
     */
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A node of any other type is refused before the object is opened, so nothing partial is
        // written for it. The error message names the expected type.
        if (!(node instanceof BooleanNotExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                "BooleanNotExpression"));
        }
        // The cast is guaranteed by the check above.
        BooleanNotExpression expression = (BooleanNotExpression) node;
        try {
            writer.writeStartObject();
            //写入节点类型
            super.writeNodeType(expression, writer);

            // The operand is written before the object is closed. With a null operand, the object
            // carries only the node type.
            writeExpression(expression.getExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Generator I/O failures become unchecked, so callers see a RuntimeException that
            // wraps the IOException.
            throw new RuntimeException(e);
        }
    }


    private void writeExpression(BooleanExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A missing inner expression omits the key, so the NOT deserializer then leaves its inner
        // expression unset.
        if (expression == null) {
            return;
        }
        // The property name must come first, because the factory's serializer writes only the
        // value object.
        SerializerUtils.writePropertyName(writer, "Expression");
        // The factory chooses the serializer from the inner node's concrete type.
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
