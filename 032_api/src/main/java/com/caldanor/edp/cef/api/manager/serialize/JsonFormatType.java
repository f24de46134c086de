package com.caldanor.edp.cef.api.manager.serialize;

/**
 * Shape of serialized data: nested as the data types are, or tiled by the registered serializers.
 */
public enum JsonFormatType {
    Default,
    Tiled
}
