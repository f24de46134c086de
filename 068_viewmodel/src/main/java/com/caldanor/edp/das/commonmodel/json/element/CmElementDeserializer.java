/*
 * Turns the JSON of one element back into a GspCommonElement, including its enumeration values,
 * its associations with their keys and reference elements, and its nested child elements.
 * deserialize walks the object's properties, offering each name first to readBaseElementProperty
 * and then to the subclass hook. Nested elements and reference elements are read by calling
 * deserialize again, so subclass element types and properties apply at every depth. The loops rely
 * on each read leaving the parser on the next token, either a field name or an end token.
 */
package com.caldanor.edp.das.commonmodel.json.element;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.EnumIndexType;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads the form CmElementSerializer writes. Subclasses create their own element type in
 * createElement and read their own properties in readExtendElementProperty; unknown properties are
 * skipped. Leaves the parser after the element's end.
 */
public class CmElementDeserializer extends JsonDeserializer<IGspCommonField> {

    /**
     * Jackson's signature allows IOException, but this override declares none, so any checked
     * failure has to be wrapped, as nextToken does.
     */
    @Override
    public IGspCommonField deserialize(JsonParser reader, DeserializationContext context) {
        // createElement is the only place the instance is made, so a subclass overrides it to get
        // its own type; properties absent from the JSON keep whatever values that instance starts
        // with.
        GspCommonElement element = createElement();
        // Moves past the START_OBJECT so the loop below starts on the first property name.
        SerializerUtils.readStartObject(reader);
        // The loop runs once per property and stops at the object's END_OBJECT; an empty object
        // reads no property.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(reader);
            // Base names are tried first, so a subclass cannot take over a base property name in
            // readExtendElementProperty; only names that both reject are skipped, value and all,
            // which keeps the parser in step.
            if (!readBaseElementProperty(element, propName, reader, context)
                    && !readExtendElementProperty(element, propName, reader, context)) {
                SerializerUtils.skipValue(reader);
            }
        }
        // Consumes the END_OBJECT, so a caller looping over an array, like the child-element loop,
        // next sees another START_OBJECT or the array end.
        SerializerUtils.readEndObject(reader);
        return element;
    }

    /**
     * This is the default element type; it also serves child elements and reference elements,
     * since those go through deserialize.
     */
    protected GspCommonElement createElement() {
        return new GspCommonElement();
    }

    /**
     * Reads one property of a subclass; returns false when the name is not one of its own.
     */
    protected boolean readExtendElementProperty(GspCommonElement element, String propName, JsonParser reader, DeserializationContext context) {
        // The base version claims no names, so every unknown name falls through to skipValue.
        return false;
    }

    private boolean readBaseElementProperty(GspCommonElement element, String propName, JsonParser reader, DeserializationContext context) {
        // Scalar properties simply overwrite, so a name repeated in the JSON keeps its last value;
        // the list properties below append instead.
        switch (propName) {
            // ID, Code, Name and LabelID set identity and the texts the extractors key on: LabelID
            // and Name become the element's key and description segments.
            case "ID":
                element.setID(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "Code":
                element.setCode(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "Name":
                element.setName(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "LabelID":
                element.setLabelID(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "MDataType":
                // Each enum read is given the enum's values and a default value; for MDataType the
                // default is String.
                element.setMDataType(SerializerUtils.readPropertyValue_Enum(reader, GspElementDataType.class, GspElementDataType.values(), GspElementDataType.String));
                return true;
            case "ObjectType":
                element.setObjectType(SerializerUtils.readPropertyValue_Enum(reader, GspElementObjectType.class, GspElementObjectType.values(), GspElementObjectType.None));
                return true;
            case "Length":
                element.setLength(SerializerUtils.readPropertyValue_Integer(reader));
                return true;
            case "Precision":
                element.setPrecision(SerializerUtils.readPropertyValue_Integer(reader));
                return true;
            case "DefaultValue":
                element.setDefaultValue(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "IsRequire":
                element.setIsRequire(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "IsMultiLanguage":
                element.setIsMultiLanguage(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "IsVirtual":
                element.setIsVirtual(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "IsRef":
                element.setIsRef(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "IsRefElement":
                element.setIsRefElement(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "RefElementID":
                element.setRefElementId(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "IsUdt":
                element.setIsUdt(SerializerUtils.readPropertyValue_boolean(reader));
                return true;
            case "UdtID":
                element.setUdtID(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "UdtName":
                element.setUdtName(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "UdtPkgName":
                element.setUdtPkgName(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "EnumIndexType":
                element.setEnumIndexType(SerializerUtils.readPropertyValue_Enum(reader, EnumIndexType.class, EnumIndexType.values(), EnumIndexType.Integer));
                return true;
            case "ColumnID":
                element.setColumnID(SerializerUtils.readPropertyValue_String(reader));
                return true;
            case "CustomizationInfo":
                // A JSON null leaves CustomizationInfo unset. Otherwise the object is read and
                // nextToken moves the parser on to the next property, a step the other value reads
                // here do not take.
                if (!SerializerUtils.readNullObject(reader)) {
                    element.setCustomizationInfo((CustomizationInfo) SerializerUtils.readPropertyValue_Object(CustomizationInfo.class, reader));
                    nextToken(reader);
                }
                return true;
            case "ContainEnumValues":
                // Values are appended to the element's existing list, which must not be null, so a
                // repeated ContainEnumValues property adds to the values already read rather than
                // replacing them. The loop stops at the first token that is not an object start,
                // normally the array end.
                SerializerUtils.readStartArray(reader);
                while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                    element.getContainEnumValues().add(readEnumValue(reader));
                }
                SerializerUtils.readEndArray(reader);
                return true;
            case "ChildAssociations":
                SerializerUtils.readStartArray(reader);
                while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                    // Each association is linked back to its element before it is added, so later
                    // code can reach the owning element from the association.
                    GspAssociation association = readAssociation(reader, context);
                    association.setBelongElement(element);
                    element.getChildAssociations().add(association);
                }
                SerializerUtils.readEndArray(reader);
                return true;
            case "ChildElements":
                SerializerUtils.readStartArray(reader);
                while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                    // A child element is read recursively by this same deserializer, with the
                    // subclass's type and extra properties, at any depth of nesting.
                    element.getChildElements().add(deserialize(reader, context));
                }
                SerializerUtils.readEndArray(reader);
                return true;
            default:
                // Unclaimed names go back to deserialize, which tries the subclass hook and
                // otherwise skips the value.
                return false;
        }
    }

    /**
     * Reads one enumeration value and skips any other property; fields absent from the JSON keep
     * GspEnumValue's initial values.
     */
    private GspEnumValue readEnumValue(JsonParser reader) {
        GspEnumValue enumValue = new GspEnumValue();
        SerializerUtils.readStartObject(reader);
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(reader);
            switch (propName) {
                case "Value":
                    enumValue.setValue(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "Name":
                    enumValue.setName(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "Index":
                    enumValue.setIndex(SerializerUtils.readPropertyValue_Integer(reader));
                    break;
                case "StringIndex":
                    enumValue.setStringIndex(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "IsDefaultEnum":
                    enumValue.setIsDefaultEnum(SerializerUtils.readPropertyValue_boolean(reader));
                    break;
                // The stored prefix lets CommonElementResourceMerger find this value's
                // DisplayValue text in a model that was read back without extracting again.
                case "I18nResourceInfoPrefix":
                    enumValue.setI18nResourceInfoPrefix(SerializerUtils.readPropertyValue_String(reader));
                    break;
                default:
                    SerializerUtils.skipValue(reader);
            }
        }
        SerializerUtils.readEndObject(reader);
        return enumValue;
    }

    /**
     * Reads one association: every property is a scalar except the key array and the
     * reference-element array, and unknown names are skipped.
     */
    private GspAssociation readAssociation(JsonParser reader, DeserializationContext context) {
        GspAssociation association = new GspAssociation();
        SerializerUtils.readStartObject(reader);
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(reader);
            switch (propName) {
                case "ID":
                    association.setId(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefModelID":
                    association.setRefModelID(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefModelCode":
                    association.setRefModelCode(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefModelName":
                    association.setRefModelName(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefModelPkgName":
                    association.setRefModelPkgName(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefObjectID":
                    association.setRefObjectID(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefObjectCode":
                    association.setRefObjectCode(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefObjectName":
                    association.setRefObjectName(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "Where":
                    association.setWhere(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "KeyCollection":
                    SerializerUtils.readStartArray(reader);
                    while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                        // Keys are read with the static readAssociationKey and appended to the
                        // association's list.
                        association.getKeyCollection().add(readAssociationKey(reader));
                    }
                    SerializerUtils.readEndArray(reader);
                    break;
                case "RefElementCollection":
                    SerializerUtils.readStartArray(reader);
                    while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
                        // Reference elements are full elements, read recursively through
                        // deserialize and pointed back at their association before they join its
                        // collection.
                        IGspCommonField refElement = deserialize(reader, context);
                        refElement.setParentAssociation(association);
                        association.getRefElementCollection().add(refElement);
                    }
                    SerializerUtils.readEndArray(reader);
                    break;
                default:
                    SerializerUtils.skipValue(reader);
            }
        }
        SerializerUtils.readEndObject(reader);
        return association;
    }

    /**
     * Reads one association key as CmElementSerializer.writeAssociationKey writes it.
     */
    public static GspAssociationKey readAssociationKey(JsonParser reader) {
        // Being static, it needs no deserializer instance; unknown key properties are skipped and
        // absent ones keep the key's initial values.
        GspAssociationKey key = new GspAssociationKey();
        SerializerUtils.readStartObject(reader);
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(reader);
            switch (propName) {
                case "SourceElement":
                    key.setSourceElement(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "SourceElementDisplay":
                    key.setSourceElementDisplay(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "TargetElement":
                    key.setTargetElement(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "TargetElementDisplay":
                    key.setTargetElementDisplay(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "RefDataModelName":
                    key.setRefDataModelName(SerializerUtils.readPropertyValue_String(reader));
                    break;
                default:
                    SerializerUtils.skipValue(reader);
            }
        }
        SerializerUtils.readEndObject(reader);
        return key;
    }

    /**
     * Advances the parser one token and wraps Jackson's checked IOException in a RuntimeException
     * that keeps the cause, because deserialize declares no checked exceptions.
     */
    private static void nextToken(JsonParser reader) {
        try {
            reader.nextToken();
        } catch (IOException e) {
            throw new RuntimeException("JSON read", e);
        }
    }
}
