package com.caldanor.edp.wf.runtime.entity;

import java.util.HashMap;

/**
 * The Enum WorkItemType.
 */
public enum WorkItemType {
    /**
     * The Default work item type.
     */
    Default(0),//默认办理项
    /**
     * The AddSignFront work item type.
     */
    AddSignFront(1),//前加签
    /**
     * The AddSignBehind work item type.
     */
    AddSignBehind(2),//后加签
    /**
     * The AssignUser work item type.
     */
    AssignUser(3),//指派
    /**
     * The Claim work item type.
     */
    Claim(4),//认领
    /**
     * The Delegate work item type.
     */
    Delegate(5);//转授权

    public static final int SIZE = 32;
    private int intValue;
    private static HashMap<Integer, WorkItemType> mappings;

    WorkItemType(int value) {
        intValue = value;
        // Registers the constant under its int code so forValue can map a stored code back; a
        // duplicate code would replace the earlier entry.
        this.getMappings().put(value, this);
    }

    // Created lazily because the constants register themselves before static initializers run
    private static HashMap<Integer, WorkItemType> getMappings() {

        if (mappings == null) {
            synchronized (WorkItemType.class) {
                if (mappings == null) {
                    mappings = new HashMap<>();
                }
            }
        }
        return mappings;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue() {
        return intValue;
    }

    /**
     * For value.
     *
     * @param value the value
     * @return the work item type
     */
    public static WorkItemType forValue(int value) {
        // Only codes 0 to 5 are defined; any other code, for example 6, returns null.
        return getMappings().get(value);
    }
}
