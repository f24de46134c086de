/*
 * Base of the JSON node tree; BuildJson appends into a shared builder.
 */
package com.caldanor.edp.aif.common.jsonkit;

public abstract class KitJsonValue {
    public abstract String ToJson();
    protected abstract void BuildJson(KitJsonBuilder builder);
}
