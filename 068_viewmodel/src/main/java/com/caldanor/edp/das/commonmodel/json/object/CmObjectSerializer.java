/*
 * Writes one common-model object as a JSON object: scalar properties, an optional ColumnGenerateID
 * sub-object, a Keys array, a ContainElements array, subclass properties, and then a
 * ContainChildObjects array. Elements go through the serializer that getElementSerializer returns.
 * Child objects go back through serialize, so a tree of objects becomes nested JSON of the same
 * shape at every level.
 */
package com.caldanor.edp.das.commonmodel.json.object;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.json.element.CmElementSerializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes an object of the common model with its elements (through getElementSerializer), the keys
 * that join it to its parent, and its child objects (through this serializer). CmObjectDeserializer
 * reads the same form. Subclasses add their own properties in writeExtendObjectProperties.
 */
public class CmObjectSerializer extends JsonSerializer<IGspCommonObject> {

    @Override
    public void serialize(IGspCommonObject commonObject, JsonGenerator writer, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(writer);
        SerializerUtils.writePropertyValue(writer, "ID", commonObject.getID());
        SerializerUtils.writePropertyValue(writer, "Code", commonObject.getCode());
        SerializerUtils.writePropertyValue(writer, "Name", commonObject.getName());
        SerializerUtils.writePropertyValue(writer, "RefObjectName", commonObject.getRefObjectName());
        SerializerUtils.writePropertyValue(writer, "IsRef", commonObject.getIsRef());
        SerializerUtils.writePropertyValue(writer, "IsVirtual", commonObject.getIsVirtual());
        SerializerUtils.writePropertyValue(writer, "BelongModelID", commonObject.getBelongModelID());
        // ColumnGenerateID is left out entirely when absent rather than written with an empty
        // value. When present, it is a nested object holding ElementID and GenerateType.
        if (commonObject.getColumnGenerateID() != null) {
            SerializerUtils.writePropertyName(writer, "ColumnGenerateID");
            SerializerUtils.writeStartObject(writer);
            SerializerUtils.writePropertyValue(writer, "ElementID", commonObject.getColumnGenerateID().getElementID());
            SerializerUtils.writePropertyValue(writer, "GenerateType", commonObject.getColumnGenerateID().getGenerateType());
            SerializerUtils.writeEndObject(writer);
        }
        SerializerUtils.writePropertyValue(writer, "CustomizationInfo", commonObject.getCustomizationInfo());
        SerializerUtils.writePropertyName(writer, "Keys");
        SerializerUtils.writeStartArray(writer);
        // A null key list still yields an empty Keys array, so the Keys property is written for
        // every object.
        if (commonObject.getKeys() != null) {
            for (GspAssociationKey key : commonObject.getKeys()) {
                CmElementSerializer.writeAssociationKey(key, writer);
            }
        }
        SerializerUtils.writeEndArray(writer);
        SerializerUtils.writePropertyName(writer, "ContainElements");
        SerializerUtils.writeStartArray(writer);
        // Fetched once per object, and again for each child reached by recursion. The base version
        // builds a new CmElementSerializer on every call.
        CmElementSerializer elementSerializer = getElementSerializer();
        for (IGspCommonField element : commonObject.getContainElements()) {
            elementSerializer.serialize(element, writer, serializerProvider);
        }
        SerializerUtils.writeEndArray(writer);
        // Subclass properties land after ContainElements and before ContainChildObjects, while
        // this object is still open, so they belong to it and not to a child.
        writeExtendObjectProperties(commonObject, writer, serializerProvider);
        SerializerUtils.writePropertyName(writer, "ContainChildObjects");
        SerializerUtils.writeStartArray(writer);
        if (commonObject.getContainChildObjects() != null) {
            for (IGspCommonObject childObject : commonObject.getContainChildObjects()) {
                // Each child is written as a full object, with its own elements, extended
                // properties and children, nested inside this array.
                serialize(childObject, writer, serializerProvider);
            }
        }
        SerializerUtils.writeEndArray(writer);
        SerializerUtils.writeEndObject(writer);
    }

    protected CmElementSerializer getElementSerializer() {
        return new CmElementSerializer();
    }

    /**
     * Does nothing by default. An override must write whole properties, name and value, because it
     * runs between two arrays of the open object.
     */
    protected void writeExtendObjectProperties(IGspCommonObject commonObject, JsonGenerator writer, SerializerProvider serializerProvider) {
    }
}
