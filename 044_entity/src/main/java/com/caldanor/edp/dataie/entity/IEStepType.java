/*
 * Step kinds of the import/export flow, each tied to a fixed integer code. Jackson writes the code
 * through getValue, and forValue turns a code back into a constant. The codes are sparse, so
 * forValue(11) or any other unlisted code returns null.
 */
package com.caldanor.edp.dataie.entity;

import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum IEStepType implements Serializable {
    Default(0),
    DataBaseExtract(10),
    FileUpdate(12),
    FileDownload(13),
    FileUpload(20),
    FileExtract(21),
    GenerateData(23),
    DataBaseUpdate(24),
    CompUpdate(25),
    DataCheck(30),
    Mapping(40);

    private int intValue;
    private static Map<Integer, IEStepType> mappings;

    /**
     * The map is created lazily because enum constructors run before the enum's static fields are
     * initialized. A field with an initializer would replace the filled map once the constants
     * were built.
     */
    private synchronized static Map<Integer, IEStepType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    private IEStepType(int value) {
        intValue = value;
        IEStepType.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    public static IEStepType forValue(int value) {
        return getMappings().get(value);
    }
}
