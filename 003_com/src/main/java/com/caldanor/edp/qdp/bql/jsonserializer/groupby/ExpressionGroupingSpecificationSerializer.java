/*
 * Writes an ExpressionGroupingSpecification as one JSON object and is the counterpart of the
 * deserializer in the same package. jsonSerialize checks the node type, opens the object and lets
 * the base class write the node type. writeExpression then adds the "Expression" property and
 * hands the expression to JsonDomFactory, which picks its serializer. A null expression leaves the
 * property out, and the deserializer reads that back as a specification with no expression set.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.groupby;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.groupby.ExpressionGroupingSpecification;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.io.UncheckedIOException;

public class ExpressionGroupingSpecificationSerializer extends AbstractJsonSerializer<ExpressionGroupingSpecification> {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static ExpressionGroupingSpecificationSerializer expressionGroupingSpecificationSerializer = null;

    private ExpressionGroupingSpecificationSerializer() {
    }

    public static ExpressionGroupingSpecificationSerializer getInstance() {
        if (expressionGroupingSpecificationSerializer == null) {
            expressionGroupingSpecificationSerializer = new ExpressionGroupingSpecificationSerializer();
        }
        return expressionGroupingSpecificationSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The check runs before anything is written, so a node of the wrong type throws while the
        // generator is still untouched.
        if (!(node instanceof ExpressionGroupingSpecification)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(
                    iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "ExpressionGroupingSpecification"));
        }

        ExpressionGroupingSpecification expGroupingSpec = (ExpressionGroupingSpecification) node;
        // An IOException is rethrown as an UncheckedIOException, so a partly written object is
        // never passed off as complete.
        try {
            writer.writeStartObject();
            super.writeNodeType(expGroupingSpec, writer);
            // This call must come after writeNodeType and before writeEndObject so that the
            // expression is written inside this object.
            this.writeExpression(expGroupingSpec.getExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // No property name is written for a null expression, so no key is left without a value.
        if (expression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Expression");
        // The chosen serializer writes the value directly after the property name written above.
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }
}
