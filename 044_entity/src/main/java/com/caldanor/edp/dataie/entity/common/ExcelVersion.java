/*
 * Excel template versions with integer codes, serialized as the code and resolved back to a
 * constant by forValue.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Excel模板版本
/// </summary>
public enum ExcelVersion {
    /// <summary>
    /// 未知
    /// </summary>
    UnKnown(-1),
    /// <summary>
    /// XLS模板
    /// </summary>
    XLS(0),
    /// <summary>
    /// XLSX模板
    /// </summary>
    XLSX(1),
    /// <summary>
    /// XLSM模板
    /// </summary>
    XLSM(2),
    /// <summary>
    /// 金山ET模板格式
    /// </summary>
    ET(3),
    /// <summary>
    /// 金山WPS模板格式
    /// </summary>
    ETT(4);

    private int intValue;
    /**
     * The constructors fill this map through the lazily created getter. UnKnown is stored under
     * -1, so forValue(-1) gives UnKnown, while an unlisted code such as 5 gives null rather than
     * UnKnown.
     */
    private static Map<Integer, ExcelVersion> mappings;
    private synchronized static Map<Integer, ExcelVersion> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    private ExcelVersion(int value) {
        // Each constant registers itself as it is constructed, in declaration order.
        intValue = value;
        ExcelVersion.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    public static ExcelVersion forValue(int value) {
        return getMappings().get(value);
    }
}
