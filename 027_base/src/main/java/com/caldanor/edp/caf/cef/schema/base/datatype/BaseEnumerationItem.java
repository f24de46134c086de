/*
 * Holds an enumeration item's code, value and description as plain mutable strings. The
 * EnumerationItem getters read them and the setters write them; nothing is checked, so any of them
 * can be null until it is set.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.EnumerationItem;

/**
 * Enumeration item: code, value and description.
 */
public abstract class BaseEnumerationItem implements EnumerationItem {
    private String code;
    private String value;
    private String description;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
