/*
 * A JSON boolean leaf: ToJson gives the bare literal true or false, while BuildJson hands the raw
 * boolean to the builder's own overload.
 */
package com.caldanor.edp.aif.common.jsonkit;

public final class KitJsonBoolean extends KitJsonValue {

    private boolean value;

    public KitJsonBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public String ToJson() {
        return String.valueOf(value);
    }

    @Override
    protected void BuildJson(KitJsonBuilder builder) {
        builder.Append(value);
    }
}
