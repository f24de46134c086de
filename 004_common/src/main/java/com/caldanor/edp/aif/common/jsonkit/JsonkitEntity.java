/*
 * Fixes text conversion and routes it through the KitJsonObject methods that subclasses override.
 */
package com.caldanor.edp.aif.common.jsonkit;

public abstract class JsonkitEntity implements IJsonkitEntity {

    @Override
    public final String ToJson() {
        return ToJsonObject().ToJson();
    }

    @Override
    public final void FromJson(String json) {
        // Null or empty text resets the entity instead of parsing; other text must parse to a JSON
        // object or the cast below throws.
        if (json == null || json.isEmpty()) {
            Reset();
            return;
        }

        KitJsonObject obj = (KitJsonObject)(KitJsonParser.ParseString(json));
        FromJsonObject(obj);
    }

    @Override
    public KitJsonObject ToJsonObject() {
        return new KitJsonObject();
    }

    @Override
    public void FromJsonObject(KitJsonObject obj) {
        Reset();
    }

    protected void Reset() {
    }
}
