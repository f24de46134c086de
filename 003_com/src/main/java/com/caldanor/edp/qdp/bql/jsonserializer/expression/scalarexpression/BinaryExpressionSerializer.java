/*
 * Writes a BinaryExpression as one JSON object. The base class writes the node type, the operator
 * is written as the enum's string form, and then each operand is written under its own field name,
 * serialized recursively through JsonDomFactory. These field names are the ones
 * BinaryExpressionDeserializer accepts. A null operand is left out entirely rather than written as
 * JSON null, so a reader finds the field missing and leaves that operand unset.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class BinaryExpressionSerializer extends AbstractJsonSerializer<BinaryExpression> {

    private static BinaryExpressionSerializer binaryExpressionSerializer;

    private BinaryExpressionSerializer() {

    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; the private
     * constructor makes this the only source of instances.
     */
    public static BinaryExpressionSerializer getInstance() {
        if (binaryExpressionSerializer == null)
            binaryExpressionSerializer = new BinaryExpressionSerializer();
        return binaryExpressionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any node that is not a BinaryExpression is rejected before the cast, with a localized
        // message naming the expected node type.
        if (!(node instanceof BinaryExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "BinaryExpression"));
        }
        BinaryExpression binaryExp = (BinaryExpression) node;
        try {
            // The node type is written right after the opening brace, then the operator and the
            // two operands. The object is closed only after all nested writes have finished.
            writer.writeStartObject();
            super.writeNodeType(binaryExp, writer);
            SerializerUtils.writePropertyValue(writer, "BinaryExpressionType", binaryExp.getBinaryExpressionType().toString());
            writeFirstExpression(binaryExp.getFirstExpression(), writer, serializerProvider);
            writeSecondExpression(binaryExp.getSecondExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // The generator's checked IOException is wrapped in an unchecked RuntimeException, so
            // the method needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    private void writeFirstExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null operand writes neither the name nor a value, because a field name left without a
        // value would leave the generator unable to close the object.
        if (expression == null)
            return;
        SerializerUtils.writePropertyName(writer, "FirstExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }

    private void writeSecondExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The same rule as for the first operand applies: no field at all when the operand is
        // null.
        if (expression == null)
            return;
        SerializerUtils.writePropertyName(writer, "SecondExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
