/*
 * A JSON number wrapping any Number, written with that Number's toString.
 */
package com.caldanor.edp.aif.common.jsonkit;

public final class KitJsonNumber extends KitJsonValue {

    private Number value;

    public KitJsonNumber() {
    }

    public KitJsonNumber(Number value) {
        this.value = value;
    }

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        this.value = value;
    }

    @Override
    public String ToJson() {
        // An unset value, from the no-argument constructor or setValue(null), prints null; a
        // Double 1.0 prints 1.0.
        if (value == null) {
            return "null";
        }

        return value.toString();
    }

    @Override
    protected void BuildJson(KitJsonBuilder builder) {
        if (value == null) {
            builder.Append("null");
        } else {
            builder.Append(value);
        }
    }
}
