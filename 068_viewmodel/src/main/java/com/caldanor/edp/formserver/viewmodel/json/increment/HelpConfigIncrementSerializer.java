/*
 * The object is opened and closed here, so a caller writes only the property name in front of it.
 * Any subclass other than AddedHelpIncrement produces just the type property.
 */
package com.caldanor.edp.formserver.viewmodel.json.increment;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.increment.entity.AddedHelpIncrement;
import com.caldanor.edp.formserver.viewmodel.increment.entity.HelpConfigIncrement;

/**
 * Writes a help-config increment in the form HelpConfigIncrementDeserializer reads: the type, and
 * for an added increment its help config under "AddedDataType".
 */
public class HelpConfigIncrementSerializer extends JsonSerializer<HelpConfigIncrement> {
    @Override
    public void serialize(HelpConfigIncrement value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(jsonGenerator);
        // getIncrementType is called on every value, so each subclass must return a non-null type
        // for toString to succeed.
        SerializerUtils.writePropertyValue(jsonGenerator, "IncrementType", value.getIncrementType().toString());
        // Example: an AddedHelpIncrement whose config is null yields only the IncrementType
        // property, the same shape as any other increment kind.
        if (value instanceof AddedHelpIncrement && ((AddedHelpIncrement) value).getHelpConfig() != null) {
            SerializerUtils.writePropertyValue(jsonGenerator, "AddedDataType", ((AddedHelpIncrement) value).getHelpConfig());
        }
        SerializerUtils.writeEndObject(jsonGenerator);
    }
}
