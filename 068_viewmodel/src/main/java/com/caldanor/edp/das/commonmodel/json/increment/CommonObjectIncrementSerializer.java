/*
 * Writes an object increment that begins with IncrementType as text. Added writes the whole object
 * under AddedDataType. Modify writes the ID, ChangeProperties, then ElementIncrements and
 * ChildObjectIncrements, each as an object keyed by ID whose values are written by serializers the
 * subclass supplies. Every other type writes only the ID. Child object increments recurse through
 * getCmObjectIncrementSerializer.
 */
package com.caldanor.edp.das.commonmodel.json.increment;

import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.increment.CommonElementIncrement;
import com.caldanor.edp.das.commonmodel.increment.CommonObjectIncrement;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectSerializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.util.Map;

/**
 * Writes an object increment: "IncrementType", then "AddedDataType" (the object), or "ID" with
 * "ChangeProperties", "ElementIncrements" and "ChildObjectIncrements" (each by ID), or "ID" alone.
 */
public abstract class CommonObjectIncrementSerializer extends JsonSerializer<CommonObjectIncrement> {

    @Override
    public void serialize(CommonObjectIncrement increment, JsonGenerator writer, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(writer);
        SerializerUtils.writePropertyValue(writer, "IncrementType", increment.getIncrementType().toString());
        switch (increment.getIncrementType()) {
            case Added:
                SerializerUtils.writePropertyName(writer, "AddedDataType");
                // The object serializer writes its own braces, so only the property name is
                // written here.
                getCommonObjectSerializer().serialize(increment.getCommonObject(), writer, serializerProvider);
                break;
            case Modify:
                SerializerUtils.writePropertyValue(writer, "ID", increment.getObjectId());
                // Reuses the element serializer's static writer, so object and element property
                // changes have the same form.
                CommonElementIncrementSerializer.writeChangeProperties(increment.getChangeProperties(), writer);
                // In the Modify case both maps are always written, even when empty, which gives {}
                // rather than a missing key. The maps must not be null.
                SerializerUtils.writePropertyName(writer, "ElementIncrements");
                SerializerUtils.writeStartObject(writer);
                // Fetched once and reused for every entry in the map.
                CommonElementIncrementSerializer elementIncrementSerializer = getCmElementIncrementSerizlizer();
                for (Map.Entry<String, CommonElementIncrement> entry : increment.getElementIncrements().entrySet()) {
                    // The map key is written as the property name and the increment follows as its
                    // value. The reader rebuilds the map from these keys.
                    SerializerUtils.writePropertyName(writer, entry.getKey());
                    elementIncrementSerializer.serialize(entry.getValue(), writer, serializerProvider);
                }
                SerializerUtils.writeEndObject(writer);
                SerializerUtils.writePropertyName(writer, "ChildObjectIncrements");
                SerializerUtils.writeStartObject(writer);
                CommonObjectIncrementSerializer objectIncrementSerializer = getCmObjectIncrementSerializer();
                for (Map.Entry<String, CommonObjectIncrement> entry : increment.getChildObjectIncrements().entrySet()) {
                    SerializerUtils.writePropertyName(writer, entry.getKey());
                    // Recursive call: a child's Modify increment writes its own nested maps in the
                    // same way.
                    objectIncrementSerializer.serialize(entry.getValue(), writer, serializerProvider);
                }
                SerializerUtils.writeEndObject(writer);
                break;
            default:
                SerializerUtils.writePropertyValue(writer, "ID", increment.getObjectId());
        }
        SerializerUtils.writeEndObject(writer);
    }

    protected abstract CmObjectSerializer getCommonObjectSerializer();

    protected abstract CommonElementIncrementSerializer getCmElementIncrementSerizlizer();

    protected abstract CommonObjectIncrementSerializer getCmObjectIncrementSerializer();
}
