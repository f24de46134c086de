/*
 * Kinds of dimension item, each with an int code. forValue finds a constant by its code through a
 * static map filled as the constants are built.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.item;

public enum DimensionItemType {

    /**
     * 实体属性
     */
    EntityProperty(0),
    /**
     * 上下文变量
     */
    ContextVariable(1),

    /**
     * 业务类型属性
     */
    BusinessType(3),

    /**
     * 自定义属性
     */
    Custom(2);
    /**
     * Codes do not follow declaration order: BusinessType is 3 and Custom is 2. forValue(2)
     * therefore returns Custom.
     */
    private int intValue;
    private static java.util.HashMap<Integer, DimensionItemType> mappings;

    /**
     * Enum constructors cannot use non-constant static fields directly, so this method creates the
     * map the first time a constant registers itself.
     */
    private synchronized static java.util.HashMap<Integer, DimensionItemType> getMappings() {
        if (mappings == null) {
            mappings = new java.util.HashMap<>();
        }
        return mappings;
    }

    private DimensionItemType(int value) {
        intValue = value;
        DimensionItemType.getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for an unregistered code, for example 4.
     */
    public static DimensionItemType forValue(int value) {
        return getMappings().get(value);
    }
}
