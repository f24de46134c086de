/*
 * Holds one enumeration value: its value text, name, an integer index and a string index, a
 * default flag and a resource key prefix.
 */
package com.caldanor.edp.cef.designtime.api.element;

/**
 * One value of an enumeration field.
 */
public class GspEnumValue {
    private String value;
    private String name;
    /**
     * Per EnumIndexType, a field set to Integer stores this index and one set to String stores
     * stringIndex. Both are kept here whichever one the field uses.
     */
    private int index;
    private String stringIndex;
    /**
     * Nothing here stops several values of one field from having this flag set.
     */
    private boolean isDefaultEnum;
    private String i18nResourceInfoPrefix;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStringIndex() {
        return stringIndex;
    }

    public void setStringIndex(String stringIndex) {
        this.stringIndex = stringIndex;
    }

    public boolean getIsDefaultEnum() {
        return isDefaultEnum;
    }

    public void setIsDefaultEnum(boolean isDefaultEnum) {
        this.isDefaultEnum = isDefaultEnum;
    }

    public String getI18nResourceInfoPrefix() {
        return i18nResourceInfoPrefix;
    }

    public void setI18nResourceInfoPrefix(String i18nResourceInfoPrefix) {
        this.i18nResourceInfoPrefix = i18nResourceInfoPrefix;
    }
}
