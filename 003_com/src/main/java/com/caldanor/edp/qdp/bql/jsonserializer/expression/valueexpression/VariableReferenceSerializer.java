/*
 * Writes a VariableReference node as a JSON object with its node type and its Name, which is the
 * one field the matching deserializer accepts. getInstance supplies the shared serializer, and
 * jsonSerialize checks the node's class before writing.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class VariableReferenceSerializer extends AbstractJsonSerializer<VariableReference> {
    private static VariableReferenceSerializer variableReferenceSerializer;

    private VariableReferenceSerializer() {
    }

    /**
     * Creates the serializer on first use and returns that same instance afterwards.
     */
    public static VariableReferenceSerializer getInstance() {
        if (variableReferenceSerializer == null) {
            variableReferenceSerializer = new VariableReferenceSerializer();
        }
        return variableReferenceSerializer;
    }
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Other node kinds are refused here, before the object is opened, with a localized message
        // that names VariableReference.
        if (!(node instanceof VariableReference)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString(
                    "Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "VariableReference"));
        }
        VariableReference variableRef = (VariableReference) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(variableRef, writer);
            // Name is the only property written, and it matches the single field the deserializer
            // reads back.
            SerializerUtils.writePropertyValue(writer, "Name", variableRef.getName());
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
