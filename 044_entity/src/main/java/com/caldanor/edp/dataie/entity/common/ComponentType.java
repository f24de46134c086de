package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

//关联构件枚举类
public enum ComponentType {
    /// <summary>
    /// 完全自定义
    /// </summary>
    NoDefine(0),
    /// <summary>
    /// 自定义校验
    /// </summary>
    CustomValidation(1),
    /// <summary>
    /// 文件提取后
    /// </summary>
    AfterFileExtration(2),
    /// <summary>
    /// 值转换后
    /// </summary>
    AfterDataConvert(3),
    /// <summary>
    /// 导入时入库前
    /// </summary>
    BeforeDBImport(4),
    /// <summary>
    /// 导入时入库后
    /// </summary>
    AfterDBImport(5),
    /// <summary>
    /// 自定义导入
    /// </summary>
    CustomDBImport(6),
    /// <summary>
    /// 自定义导出
    /// </summary>
    AfterDBExtration(7);

    private int intValue;
    private static Map<Integer, ComponentType> mappings;

    /**
     * Constructors fill this map before any static initializer runs, so mappings must stay without
     * an initializer, or the registered entries would be replaced by an empty map.
     */
    private synchronized static Map<Integer, ComponentType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    private ComponentType(int value) {
        intValue = value;
        ComponentType.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for codes outside 0 to 7.
     */
    public static ComponentType forValue(int value) {
        return getMappings().get(value);
    }
}
