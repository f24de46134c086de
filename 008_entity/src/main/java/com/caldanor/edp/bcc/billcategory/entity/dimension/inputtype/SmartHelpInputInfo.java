package com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype;

public class SmartHelpInputInfo extends AbstractInputInfo {

    /**
     * Always reports SmartHelpInput, whatever the field holds, so written JSON carries the right
     * discriminator.
     */
    public InputType getInputType() {
        return InputType.SmartHelpInput;
    }

    @Override
    public void setInputType(InputType value) {
        // Accepts only SmartHelpInput and stores nothing. A null value throws.
        if (!value.equals(InputType.SmartHelpInput))
            throw new RuntimeException("不允许赋值SmartHelpInputInfo.InputType");
    }
}
