/*
 * Turns one field into a single JSON object made of a run of scalar properties followed by three
 * arrays: enum values, child associations and child elements. serialize is both the entry point
 * and the point of recursion. Reference elements inside associations and nested child elements
 * both go back through it, so a subclass's writeExtendElementProperties also applies to every
 * nested element. writeAssociation and the static writeAssociationKey write the nested association
 * and key objects. The order inside each object is fixed: base properties, then the subclass's
 * properties, then the close.
 */
package com.caldanor.edp.das.commonmodel.json.element;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes an element of the common model: its field properties, enumeration values, associations
 * (keys and reference elements, written by this same serializer) and UDT child elements.
 * CmElementDeserializer reads the same form. Subclasses add their own properties in
 * writeExtendElementProperties.
 */
public class CmElementSerializer extends JsonSerializer<IGspCommonField> {

    /**
     * Each call writes exactly one complete object, which lets it be called for an array item or
     * for a value after a property name already written by a caller.
     */
    @Override
    public void serialize(IGspCommonField field, JsonGenerator writer, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(writer);
        writeBaseElementProperties(field, writer, serializerProvider);
        // The extension runs after the base arrays and before the close, so subclass properties
        // end up last in the same object.
        writeExtendElementProperties(field, writer, serializerProvider);
        SerializerUtils.writeEndObject(writer);
    }

    /**
     * The enclosing object is still open here and serialize closes it after this returns. An
     * override therefore writes name/value pairs only. The default writes nothing.
     */
    protected void writeExtendElementProperties(IGspCommonField field, JsonGenerator writer, SerializerProvider serializerProvider) {
    }

    /**
     * Writes every base property even when its value is empty. The key set is fixed apart from
     * ColumnID.
     */
    private void writeBaseElementProperties(IGspCommonField field, JsonGenerator writer, SerializerProvider serializerProvider) {
        SerializerUtils.writePropertyValue(writer, "ID", field.getID());
        SerializerUtils.writePropertyValue(writer, "Code", field.getCode());
        SerializerUtils.writePropertyValue(writer, "Name", field.getName());
        SerializerUtils.writePropertyValue(writer, "LabelID", field.getLabelID());
        // MDataType, ObjectType and EnumIndexType are written as text through String.valueOf. An
        // enum gives its toString form, and a null reference would give the text "null" rather
        // than a JSON null.
        SerializerUtils.writePropertyValue(writer, "MDataType", String.valueOf(field.getMDataType()));
        SerializerUtils.writePropertyValue(writer, "ObjectType", String.valueOf(field.getObjectType()));
        SerializerUtils.writePropertyValue(writer, "Length", field.getLength());
        SerializerUtils.writePropertyValue(writer, "Precision", field.getPrecision());
        SerializerUtils.writePropertyValue(writer, "DefaultValue", field.getDefaultValue());
        SerializerUtils.writePropertyValue(writer, "IsRequire", field.getIsRequire());
        SerializerUtils.writePropertyValue(writer, "IsMultiLanguage", field.getIsMultiLanguage());
        SerializerUtils.writePropertyValue(writer, "IsVirtual", field.getIsVirtual());
        SerializerUtils.writePropertyValue(writer, "IsRef", field.getIsRef());
        // The key is always written. A field that is not an IGspCommonElement gets false, because
        // the instanceof test short-circuits before the cast.
        SerializerUtils.writePropertyValue(writer, "IsRefElement", field instanceof IGspCommonElement && ((IGspCommonElement) field).getIsRefElement());
        SerializerUtils.writePropertyValue(writer, "RefElementID", field.getRefElementId());
        SerializerUtils.writePropertyValue(writer, "IsUdt", field.getIsUdt());
        SerializerUtils.writePropertyValue(writer, "UdtID", field.getUdtID());
        SerializerUtils.writePropertyValue(writer, "UdtName", field.getUdtName());
        SerializerUtils.writePropertyValue(writer, "UdtPkgName", field.getUdtPkgName());
        SerializerUtils.writePropertyValue(writer, "EnumIndexType", String.valueOf(field.getEnumIndexType()));
        // Unlike IsRefElement, ColumnID is left out entirely for fields that are not
        // IGspCommonElement, so a reader must not require it.
        if (field instanceof IGspCommonElement) {
            SerializerUtils.writePropertyValue(writer, "ColumnID", ((IGspCommonElement) field).getColumnID());
        }
        SerializerUtils.writePropertyValue(writer, "CustomizationInfo", field.getCustomizationInfo());

        // The array brackets are written outside the null check. A null list therefore becomes []
        // and the key is always present. ChildAssociations and ChildElements follow the same rule.
        SerializerUtils.writePropertyName(writer, "ContainEnumValues");
        SerializerUtils.writeStartArray(writer);
        if (field.getContainEnumValues() != null) {
            for (GspEnumValue enumValue : field.getContainEnumValues()) {
                // Each enum value becomes its own object of six properties, in list order.
                SerializerUtils.writeStartObject(writer);
                SerializerUtils.writePropertyValue(writer, "Value", enumValue.getValue());
                SerializerUtils.writePropertyValue(writer, "Name", enumValue.getName());
                SerializerUtils.writePropertyValue(writer, "Index", enumValue.getIndex());
                SerializerUtils.writePropertyValue(writer, "StringIndex", enumValue.getStringIndex());
                SerializerUtils.writePropertyValue(writer, "IsDefaultEnum", enumValue.getIsDefaultEnum());
                SerializerUtils.writePropertyValue(writer, "I18nResourceInfoPrefix", enumValue.getI18nResourceInfoPrefix());
                SerializerUtils.writeEndObject(writer);
            }
        }
        SerializerUtils.writeEndArray(writer);

        SerializerUtils.writePropertyName(writer, "ChildAssociations");
        SerializerUtils.writeStartArray(writer);
        if (field.getChildAssociations() != null) {
            for (GspAssociation association : field.getChildAssociations()) {
                writeAssociation(association, writer, serializerProvider);
            }
        }
        SerializerUtils.writeEndArray(writer);

        SerializerUtils.writePropertyName(writer, "ChildElements");
        SerializerUtils.writeStartArray(writer);
        if (field.getChildElements() != null) {
            for (IGspCommonField childElement : field.getChildElements()) {
                // Recursive call: each child element is written in full form, including its own
                // enum values, associations and children. The nesting depth of the output follows
                // the depth of the element tree.
                serialize(childElement, writer, serializerProvider);
            }
        }
        SerializerUtils.writeEndArray(writer);
    }

    /**
     * Writes one association as an object: the reference model and object identity, the Where
     * text, then the key array and the reference element array. Both arrays are written even when
     * the source list is null.
     */
    private void writeAssociation(GspAssociation association, JsonGenerator writer, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(writer);
        SerializerUtils.writePropertyValue(writer, "ID", association.getId());
        SerializerUtils.writePropertyValue(writer, "RefModelID", association.getRefModelID());
        SerializerUtils.writePropertyValue(writer, "RefModelCode", association.getRefModelCode());
        SerializerUtils.writePropertyValue(writer, "RefModelName", association.getRefModelName());
        SerializerUtils.writePropertyValue(writer, "RefModelPkgName", association.getRefModelPkgName());
        SerializerUtils.writePropertyValue(writer, "RefObjectID", association.getRefObjectID());
        SerializerUtils.writePropertyValue(writer, "RefObjectCode", association.getRefObjectCode());
        SerializerUtils.writePropertyValue(writer, "RefObjectName", association.getRefObjectName());
        SerializerUtils.writePropertyValue(writer, "Where", association.getWhere());
        SerializerUtils.writePropertyName(writer, "KeyCollection");
        SerializerUtils.writeStartArray(writer);
        if (association.getKeyCollection() != null) {
            for (GspAssociationKey key : association.getKeyCollection()) {
                // Keys go through the shared static writer, so they have the same shape as keys
                // written elsewhere.
                writeAssociationKey(key, writer);
            }
        }
        SerializerUtils.writeEndArray(writer);
        SerializerUtils.writePropertyName(writer, "RefElementCollection");
        SerializerUtils.writeStartArray(writer);
        if (association.getRefElementCollection() != null) {
            for (IGspCommonField refElement : association.getRefElementCollection()) {
                // Reference elements use the full element form through serialize, not a reduced
                // one. They can therefore carry associations of their own.
                serialize(refElement, writer, serializerProvider);
            }
        }
        SerializerUtils.writeEndArray(writer);
        SerializerUtils.writeEndObject(writer);
    }

    /**
     * Writes one association key; the object serializer writes a child object's keys the same way.
     */
    public static void writeAssociationKey(GspAssociationKey key, JsonGenerator writer) {
        // Needs no provider, because all five values are scalars written directly.
        SerializerUtils.writeStartObject(writer);
        SerializerUtils.writePropertyValue(writer, "SourceElement", key.getSourceElement());
        SerializerUtils.writePropertyValue(writer, "SourceElementDisplay", key.getSourceElementDisplay());
        SerializerUtils.writePropertyValue(writer, "TargetElement", key.getTargetElement());
        SerializerUtils.writePropertyValue(writer, "TargetElementDisplay", key.getTargetElementDisplay());
        SerializerUtils.writePropertyValue(writer, "RefDataModelName", key.getRefDataModelName());
        SerializerUtils.writeEndObject(writer);
    }
}
