/*
 * Holds the options that one serialization run reads: the JSON shape and the enableStdTimeFormat
 * flag, both plain mutable fields with no checks.
 */
package com.caldanor.edp.cef.api.manager.serialize;

/**
 * Options of one serialization run.
 */
public class CefSerializeContext {
    /**
     * Starts at Default, so a context that is never set gives the nested shape.
     */
    private JsonFormatType jsonFormatType = JsonFormatType.Default;
    private boolean enableStdTimeFormat;

    public JsonFormatType getJsonFormatType() {
        return jsonFormatType;
    }

    public void setJsonFormatType(JsonFormatType jsonFormatType) {
        this.jsonFormatType = jsonFormatType;
    }

    public boolean getEnableStdTimeFormat() {
        return enableStdTimeFormat;
    }

    public void setEnableStdTimeFormat(boolean enableStdTimeFormat) {
        this.enableStdTimeFormat = enableStdTimeFormat;
    }
}
