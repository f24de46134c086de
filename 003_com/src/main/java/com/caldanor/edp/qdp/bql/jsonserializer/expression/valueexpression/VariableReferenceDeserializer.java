/*
 * Rebuilds a VariableReference node from a JSON object whose only accepted field is Name.
 * jsonDeserialize creates the node and passes each field in turn to readProperty. That method
 * stores Name and throws a localized error for anything else, so a single unknown field stops the
 * whole read.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

/**
 * @ClassName VariableReferenceDeserializer
 **/
public class VariableReferenceDeserializer extends AbstractJsonDeserializer<VariableReference> {

    private static VariableReferenceDeserializer variableReferenceDeserializer;

    private VariableReferenceDeserializer() {
    }

    /**
     * Returns the shared deserializer, creating it the first time it is requested.
     */
    public static VariableReferenceDeserializer getInstance() {
        if (variableReferenceDeserializer == null) {
            variableReferenceDeserializer = new VariableReferenceDeserializer();
        }
        return variableReferenceDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        VariableReference reference = new VariableReference();
        // The parser must be positioned on the first field name when this is called; an object
        // with no fields yields a reference with no name. readProperty has to consume each field's
        // value, or this loop would not end.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, reference);
        }
        return reference;
    }

    private void readProperty(JsonParser reader, VariableReference reference) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Name": {
                // A null value leaves the name unset; otherwise the toString text of the value
                // becomes the name.
                Object obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    reference.setName(obj.toString());
                break;
            }
            default: {
                // Every field except Name ends up here. For example, a Value field throws with
                // VariableReference and Value filled into the localized template.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString(
                                "Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        "VariableReference",
                        propertyName));
            }
        }
    }
}
