/*
 * Enum-style input description with a fixed EnumInput tag and a list of EnumItem entries that is
 * created lazily.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype;

import java.util.ArrayList;
import java.util.List;

public class EnumInputInfo extends AbstractInputInfo {

    private List<EnumItem> enumItems;

    /**
     * The tag is fixed here and does not read the inherited field.
     */
    public InputType getInputType() {
        return InputType.EnumInput;
    }

    @Override
    public void setInputType(InputType value) {
        // The setter only checks its argument, so Jackson can still pass the tag when reading
        // JSON. Any other value throws, and a null value throws a NullPointerException.
        if (!value.equals(InputType.EnumInput))
            throw new RuntimeException("不允许赋值EnumInputInfo.InputType");
    }

    public List<EnumItem> getEnumItems() {
        // A missing list is created on first read, so callers never get null here.
        if (enumItems == null) {
            enumItems = new ArrayList<>();
        }
        return enumItems;
    }

    public void setEnumItems(List<EnumItem> value) {
        enumItems = value;
    }
}
