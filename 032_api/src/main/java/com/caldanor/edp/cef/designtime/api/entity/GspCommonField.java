/*
 * Holds the design-time description of one field as plain mutable state behind get/set pairs, and
 * exposes part of it through the schema Property interface: the id reads getID, the description is
 * the name, and required boxes the require flag. The enum value, child association and child
 * element collections and the customization info start as new empty instances, while the other
 * references start null. getHasAssociation joins the object type with the child associations.
 * Schema-only parts give fixed answers: a null type and constraint, an empty extension key list,
 * null extension values, and the runtime class's simple name as kind.
 */
package com.caldanor.edp.cef.designtime.api.entity;

import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.caf.cef.schema.element.Property;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.collection.GspAssociationCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspEnumValueCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspFieldCollection;
import com.caldanor.edp.cef.designtime.api.element.DynamicPropSetInfo;
import com.caldanor.edp.cef.designtime.api.element.EnumIndexType;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * A field of the design-time common model. As a property of the common-structure schema it
 * reports its ID, code, name and whether it is required; subclasses give its schema data type.
 */
public class GspCommonField implements IGspCommonField, Property {
    private String id;
    private String code;
    private String name;
    private String labelID;
    /**
     * A new field defaults to the String data type and the None object type; each setter changes
     * only its own value, so nothing keeps the two consistent.
     */
    private GspElementDataType mDataType = GspElementDataType.String;
    private GspElementObjectType objectType = GspElementObjectType.None;
    /**
     * Length and precision default to 0, and the setters store any int, negative included, without
     * checking it against the data type.
     */
    private int length;
    private int precision;
    private String defaultValue;
    private boolean isRequire;
    private boolean isMultiLanguage;
    private boolean isVirtual;
    private boolean isRef;
    private String refElementId;
    /**
     * Setting isUdt neither fills nor clears udtID, udtName or udtPkgName; the four values are
     * stored independently.
     */
    private boolean isUdt;
    private String udtID;
    private String udtName;
    private String udtPkgName;
    private EnumIndexType enumIndexType = EnumIndexType.Integer;
    /**
     * Created eagerly so getters return a usable collection without a null check, unless a setter
     * has since stored null.
     */
    private GspEnumValueCollection containEnumValues = new GspEnumValueCollection();
    private GspAssociationCollection childAssociations = new GspAssociationCollection();
    private GspFieldCollection childElements = new GspFieldCollection();
    /**
     * No default instance: parentAssociation and dynamicPropSetInfo stay null until set.
     */
    private GspAssociation parentAssociation;
    private CustomizationInfo customizationInfo = new CustomizationInfo();
    private String i18nResourceInfoPrefix;
    private boolean isCustomItem;
    private boolean readonly;
    private boolean isFromAssoUdt;
    private DynamicPropSetInfo dynamicPropSetInfo;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        id = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getLabelID() {
        return labelID;
    }

    public void setLabelID(String value) {
        labelID = value;
    }

    public GspElementDataType getMDataType() {
        return mDataType;
    }

    public void setMDataType(GspElementDataType value) {
        mDataType = value;
    }

    public GspElementObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(GspElementObjectType value) {
        objectType = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int value) {
        precision = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        defaultValue = value;
    }

    public boolean getIsRequire() {
        return isRequire;
    }

    public void setIsRequire(boolean value) {
        isRequire = value;
    }

    public boolean getIsMultiLanguage() {
        return isMultiLanguage;
    }

    public void setIsMultiLanguage(boolean value) {
        isMultiLanguage = value;
    }

    public boolean getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(boolean value) {
        isVirtual = value;
    }

    public boolean getIsRef() {
        return isRef;
    }

    public void setIsRef(boolean value) {
        isRef = value;
    }

    public String getRefElementId() {
        return refElementId;
    }

    public void setRefElementId(String value) {
        refElementId = value;
    }

    public boolean getIsUdt() {
        return isUdt;
    }

    public void setIsUdt(boolean value) {
        isUdt = value;
    }

    public String getUdtID() {
        return udtID;
    }

    public void setUdtID(String value) {
        udtID = value;
    }

    public String getUdtName() {
        return udtName;
    }

    public void setUdtName(String value) {
        udtName = value;
    }

    public String getUdtPkgName() {
        return udtPkgName;
    }

    public void setUdtPkgName(String value) {
        udtPkgName = value;
    }

    public EnumIndexType getEnumIndexType() {
        return enumIndexType;
    }

    public void setEnumIndexType(EnumIndexType value) {
        enumIndexType = value;
    }

    public GspEnumValueCollection getContainEnumValues() {
        return containEnumValues;
    }

    /**
     * Replaces the collection object itself; the previous instance is left untouched, so anyone
     * still holding it keeps its old contents.
     */
    public void setContainEnumValues(GspEnumValueCollection value) {
        containEnumValues = value;
    }

    public GspAssociationCollection getChildAssociations() {
        return childAssociations;
    }

    public void setChildAssociations(GspAssociationCollection value) {
        childAssociations = value;
    }

    /**
     * True only when the object type is Association and at least one child association exists:
     * Association with an empty collection gives false, and any other type gives false even with
     * associations. The null check covers setChildAssociations(null).
     */
    public boolean getHasAssociation() {
        return objectType == GspElementObjectType.Association && childAssociations != null && childAssociations.size() > 0;
    }

    public GspFieldCollection getChildElements() {
        return childElements;
    }

    public void setChildElements(GspFieldCollection value) {
        childElements = value;
    }

    public GspAssociation getParentAssociation() {
        return parentAssociation;
    }

    public void setParentAssociation(GspAssociation value) {
        parentAssociation = value;
    }

    public CustomizationInfo getCustomizationInfo() {
        return customizationInfo;
    }

    public void setCustomizationInfo(CustomizationInfo value) {
        customizationInfo = value;
    }

    public boolean getIsCustomItem() {
        return isCustomItem;
    }

    public void setIsCustomItem(boolean value) {
        isCustomItem = value;
    }

    public boolean getReadonly() {
        return readonly;
    }

    public void setReadonly(boolean value) {
        readonly = value;
    }

    public boolean getIsFromAssoUdt() {
        return isFromAssoUdt;
    }

    public void setIsFromAssoUdt(boolean value) {
        isFromAssoUdt = value;
    }

    public DynamicPropSetInfo getDynamicPropSetInfo() {
        return dynamicPropSetInfo;
    }

    public void setDynamicPropSetInfo(DynamicPropSetInfo value) {
        dynamicPropSetInfo = value;
    }

    // Property of the common-structure schema.

    public String getId() {
        // Goes through getID rather than the field, so a subclass overriding getID changes the
        // schema id too.
        return getID();
    }

    public String getDescription() {
        // The schema sees the name as the description; there is no separate description text, so a
        // field without a name reports null.
        return getName();
    }

    /**
     * The design-time field has no schema data type of its own; subclasses that take part in a
     * schema give one.
     */
    public DataType getPropertyType() {
        return null;
    }

    public Boolean isRequired() {
        // Boxes the primitive flag, so the schema never gets null here: an unset field reports
        // false.
        return getIsRequire();
    }

    public Constraint getConstraint() {
        return null;
    }

    public String getKind() {
        // Reads the runtime class, so each subclass reports its own simple name; a plain instance
        // gives "GspCommonField".
        return getClass().getSimpleName();
    }

    public List<String> getExtensionKeys() {
        // Builds a new empty list on each call, so changes a caller makes to it are not kept.
        return new ArrayList<>();
    }

    public <T> T getExtensionValue(String key, Class<T> type) {
        // Returns null for every key and type, consistent with the empty key list.
        return null;
    }

    public String getI18nResourceInfoPrefix() {
        // Null until set; the class does not derive it from the code, name or ID.
        return i18nResourceInfoPrefix;
    }

    public void setI18nResourceInfoPrefix(String value) {
        i18nResourceInfoPrefix = value;
    }
}
