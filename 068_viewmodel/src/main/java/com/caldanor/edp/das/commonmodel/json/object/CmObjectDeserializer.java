/*
 * Reads a JSON object into a common object that is created first through createObject, so a
 * subclass chooses the concrete type. Each property name is offered to the base reader, then to
 * readExtendObjectProperty, and skipped if neither claims it. Elements are read with the
 * deserializer from getElementDeserializer. Child objects are read by this same instance, so
 * subclass overrides apply at every depth. Each branch must consume exactly its value and leave
 * the parser on the next property name or on the closing brace.
 */
package com.caldanor.edp.das.commonmodel.json.object;

import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.das.commonmodel.entity.object.GspColumnGenerate;
import com.caldanor.edp.das.commonmodel.json.element.CmElementDeserializer;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads the form CmObjectSerializer writes: elements through getElementDeserializer, child objects
 * through this deserializer (each gets the object as parent). Subclasses create their own object
 * type in createObject and read their own properties in readExtendObjectProperty; unknown
 * properties are skipped. Leaves the parser after the object's end.
 */
public class CmObjectDeserializer extends JsonDeserializer<IGspCommonObject> {

    @Override
    public IGspCommonObject deserialize(JsonParser reader, DeserializationContext context) {
        // The object is created before any token is read, so every property is set on the
        // subclass's type.
        GspCommonObject commonObject = createObject();
        SerializerUtils.readStartObject(reader);
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(reader);
            // The base reader is tried first. A subclass therefore cannot take over a base
            // property name: readExtendObjectProperty is never offered ID, Keys and the other
            // names the base reader handles.
            if (!readBaseObjectProperty(commonObject, propName, reader, context)
                    && !readExtendObjectProperty(commonObject, propName, reader, context)) {
                SerializerUtils.skipValue(reader);
            }
        }
        SerializerUtils.readEndObject(reader);
        return commonObject;
    }

    /**
     * Override point for the concrete object type. The base version returns a plain
     * GspCommonObject.
     */
    protected GspCommonObject createObject() {
        return new GspCommonObject();
    }

    /**
     * Returns a new deserializer on each call. ContainElements calls it once per array, not once
     * per element.
     */
    protected CmElementDeserializer getElementDeserializer() {
        return new CmElementDeserializer();
    }

    /**
     * Reads one property of a subclass; returns false when the name is not one of its own.
     */
    protected boolean readExtendObjectProperty(GspCommonObject commonObject, String propName, JsonParser reader, DeserializationContext context) {
        // Default: claims no names, so every non-base property is skipped.
        return false;
    }

    /**
     * Returns true only when it has consumed the value for propName. On false the parser has not
     * moved, so the caller can still offer the name elsewhere or skip it.
     */
    private boolean readBaseObjectProperty(GspCommonObject commonObject, String propName, JsonParser reader, DeserializationContext context) {
        switch (propName) {
            case "ID":
                commonObject.setID(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "Code":
                commonObject.setCode(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "Name":
                commonObject.setName(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "RefObjectName":
                commonObject.setRefObjectName(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "IsRef":
                commonObject.setIsRef(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "IsVirtual":
                commonObject.setIsVirtual(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "BelongModelID":
                commonObject.setBelongModelID(SerializerUtils.readPropertyValue_String(reader));
                return true;
            // The value is a nested object with ElementID and GenerateType. Other names inside it
            // are skipped. A new GspColumnGenerate is set even when the object is empty, which
            // leaves both fields unset.
            case "ColumnGenerateID":
                GspColumnGenerate columnGenerate = new GspColumnGenerate();
                SerializerUtils.readStartObject(reader);
                while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
                    String name = SerializerUtils.readPropertyName(reader);
                    if ("ElementID".equals(name)) {
                        columnGenerate.setElementID(SerializerUtils.readPropertyValue_String(reader));
                    } else if ("GenerateType".equals(name)) {
                        columnGenerate.setGenerateType(SerializerUtils.readPropertyValue_String(reader));
                    } else {
                        SerializerUtils.skipValue(reader);
                    }
                }
                SerializerUtils.readEndObject(reader);
                commonObject.setColumnGenerateID(columnGenerate);
                return true;
            case "CustomizationInfo":
                // A JSON null leaves the object's existing customization info untouched.
                if (!SerializerUtils.readNullObject(reader)) {
                    commonObject.setCustomizationInfo((CustomizationInfo) SerializerUtils.readPropertyValue_Object(CustomizationInfo.class, reader));
                    try {
                        // Same explicit advance as in readChangeProperties, so that the loop's
                        // next test sees the following property name.
                        reader.nextToken();
                    } catch (IOException e) {
                        throw new RuntimeException("JSON read", e);
                    }
                }
                return true;
            case "Keys":
                SerializerUtils.readStartArray(reader);
                // Items are read while the current token is START_OBJECT. readEndArray then
                // expects the closing bracket.
                while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                    // Uses the element deserializer's static key reader, which matches keys
                    // written by CmElementSerializer.writeAssociationKey.
                    commonObject.getKeys().add(CmElementDeserializer.readAssociationKey(reader));
                }
                SerializerUtils.readEndArray(reader);
                return true;
            case "ContainElements":
                CmElementDeserializer elementDeserializer = getElementDeserializer();
                SerializerUtils.readStartArray(reader);
                while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                    commonObject.getContainElements().add(elementDeserializer.deserialize(reader, context));
                }
                SerializerUtils.readEndArray(reader);
                return true;
            case "ContainChildObjects":
                SerializerUtils.readStartArray(reader);
                while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                    // Recursive call on this instance. Child objects go through the same
                    // createObject and extension hook as the top-level object.
                    commonObject.getContainChildObjects().add(deserialize(reader, context));
                }
                SerializerUtils.readEndArray(reader);
                return true;
            default:
                // Returning false passes the name on to the subclass hook and, failing that, to
                // skipValue.
                return false;
        }
    }
}
