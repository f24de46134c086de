/*
 * Plain mutable holder for two boolean template flags, both false until set; getRequired
 * implements the interface, and it and its setter are final.
 */
package com.caldanor.edp.udt.core.Udt;

import com.caldanor.edp.udt.api.Udt.ITemplateValues;

public class TemplateValues implements ITemplateValues {
    private boolean required;
    private boolean fieldRtrim;

    @Override
    public final boolean getRequired() {
        return required;
    }

    public final void setRequired(boolean value) {
        required = value;
    }

    public boolean getFieldRtrim() {
        return fieldRtrim;
    }

    public void setFieldRtrim(boolean value) {
        fieldRtrim = value;
    }
}
