/*
 * Pairs a key with its value; both are set once in the constructor, have no setters and are stored
 * without any null check.
 */
package com.caldanor.edp.aif.common.jsonkit;

/**
 * One key and its value inside a KitJsonObject.
 */
public final class KitJsonObjectAttribute {

    private String key;

    private KitJsonValue value;

    public KitJsonObjectAttribute(String key, KitJsonValue value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public KitJsonValue getValue() {
        return value;
    }
}
