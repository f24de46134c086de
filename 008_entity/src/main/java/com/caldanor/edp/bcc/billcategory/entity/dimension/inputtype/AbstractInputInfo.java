/*
 * Base type for input descriptions, holding the InputType tag that InputInfoConverter reads to
 * choose the subclass.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype;

public abstract class AbstractInputInfo {
    private InputType inputType;

    public InputType getInputType() {
        return inputType;
    }

    public void setInputType(InputType inputType) {
        this.inputType = inputType;
    }
}
