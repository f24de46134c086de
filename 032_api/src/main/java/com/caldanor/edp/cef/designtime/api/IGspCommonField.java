package com.caldanor.edp.cef.designtime.api;

import com.caldanor.edp.cef.designtime.api.collection.GspAssociationCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspEnumValueCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspFieldCollection;
import com.caldanor.edp.cef.designtime.api.element.EnumIndexType;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;

/**
 * A field of the design-time common model: its data type, what it holds (association, enumeration,
 * dynamic properties), and the user-defined data type (UDT) it may be built on.
 */
public interface IGspCommonField {
    String getID();

    void setID(String value);

    String getCode();

    void setCode(String value);

    String getName();

    void setName(String value);

    String getLabelID();

    void setLabelID(String value);

    GspElementDataType getMDataType();

    void setMDataType(GspElementDataType value);

    GspElementObjectType getObjectType();

    void setObjectType(GspElementObjectType value);

    int getLength();

    void setLength(int value);

    int getPrecision();

    void setPrecision(int value);

    String getDefaultValue();

    void setDefaultValue(String value);

    boolean getIsRequire();

    void setIsRequire(boolean value);

    boolean getIsMultiLanguage();

    void setIsMultiLanguage(boolean value);

    boolean getIsVirtual();

    void setIsVirtual(boolean value);

    /**
     * True for a field brought in from an associated object (a reference element).
     */
    boolean getIsRef();

    void setIsRef(boolean value);

    /**
     * The ID of the associated object's element that a reference element stands for.
     */
    String getRefElementId();

    void setRefElementId(String value);

    boolean getIsUdt();

    void setIsUdt(boolean value);

    String getUdtID();

    void setUdtID(String value);

    String getUdtName();

    void setUdtName(String value);

    String getUdtPkgName();

    void setUdtPkgName(String value);

    EnumIndexType getEnumIndexType();

    void setEnumIndexType(EnumIndexType value);

    GspEnumValueCollection getContainEnumValues();

    void setContainEnumValues(GspEnumValueCollection value);

    GspAssociationCollection getChildAssociations();

    void setChildAssociations(GspAssociationCollection value);

    /**
     * True when the field is an association that has at least one association.
     */
    boolean getHasAssociation();

    /**
     * Fields that a UDT-based field is mapped to.
     */
    GspFieldCollection getChildElements();

    void setChildElements(GspFieldCollection value);

    /**
     * For a reference element: the association that brought it in.
     */
    GspAssociation getParentAssociation();

    void setParentAssociation(GspAssociation value);

    CustomizationInfo getCustomizationInfo();

    void setCustomizationInfo(CustomizationInfo value);

    /**
     * Key prefix of the part's resource items, set when its resources are extracted.
     */
    String getI18nResourceInfoPrefix();

    void setI18nResourceInfoPrefix(String value);
}
