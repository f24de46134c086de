/*
 * Writes an element increment object that begins with IncrementType as text. Added writes the
 * whole element under AddedDataType through the element serializer that the subclass supplies.
 * Modify writes the ID and a ChangeProperties object. Every other increment type writes only the
 * ID. The static writeChangeProperties is also used by the object increment serializer, and
 * CommonElementIncrementDeserializer reads the result back.
 */
package com.caldanor.edp.das.commonmodel.json.increment;

import com.caldanor.edp.cef.designtime.api.increment.property.PropertyIncrement;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.increment.CommonElementIncrement;
import com.caldanor.edp.das.commonmodel.json.element.CmElementSerializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.util.Map;

/**
 * Writes an element increment: "IncrementType", then "AddedDataType" (the element, through
 * getCmElementSerializer), or "ID" with "ChangeProperties" (name to new value), or "ID" alone.
 */
public abstract class CommonElementIncrementSerializer extends JsonSerializer<CommonElementIncrement> {

    @Override
    public void serialize(CommonElementIncrement increment, JsonGenerator writer, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(writer);
        // IncrementType is always the first property, which is what the deserializer requires.
        SerializerUtils.writePropertyValue(writer, "IncrementType", increment.getIncrementType().toString());
        switch (increment.getIncrementType()) {
            case Added:
                SerializerUtils.writePropertyName(writer, "AddedDataType");
                // The element is written directly as the property's value. serialize opens and
                // closes its own object.
                getCmElementSerializer().serialize(increment.getElement(), writer, serializerProvider);
                break;
            case Modify:
                SerializerUtils.writePropertyValue(writer, "ID", increment.getElementId());
                writeChangeProperties(increment.getChangeProperties(), writer);
                break;
            // Any type other than Added or Modify falls here and carries only the ID, so nothing
            // beyond the identity is written for it.
            default:
                SerializerUtils.writePropertyValue(writer, "ID", increment.getElementId());
        }
        SerializerUtils.writeEndObject(writer);
    }

    protected abstract CmElementSerializer getCmElementSerializer();

    /**
     * Writes only each entry's value under its map key. The PropertyIncrement's own name field is
     * not written, and readChangeProperties rebuilds it from the key. The map must not be null.
     * Entries appear in the map's iteration order.
     */
    static void writeChangeProperties(Map<String, PropertyIncrement> changeProperties, JsonGenerator writer) {
        SerializerUtils.writePropertyName(writer, "ChangeProperties");
        SerializerUtils.writeStartObject(writer);
        for (Map.Entry<String, PropertyIncrement> entry : changeProperties.entrySet()) {
            SerializerUtils.writePropertyValue(writer, entry.getKey(), entry.getValue().getPropertyValue());
        }
        SerializerUtils.writeEndObject(writer);
    }
}
