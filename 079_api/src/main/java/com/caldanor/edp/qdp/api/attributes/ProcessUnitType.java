/*
 * Process unit kinds, each tied to an int index from 0 to 4; getValue reads the index back and get
 * maps an int to its constant.
 */
package com.caldanor.edp.qdp.api.attributes;

/**
 * 处理单元类型
 */
public enum ProcessUnitType {
    /**
     * 查询
     */
    Select(0),
    /**
     * 新增
     */
    Insert(1),
    /**
     * 修改
     */
    Update(2),
    /**
     * 删除
     */
    Delete(3),
    /**
     * 自定义
     */
    CustomController(4);

    private ProcessUnitType(int value) {
        this.index = value;
    }

    /**
     * Set once by the constructor and never changed afterwards.
     */
    private int index;

    /**
     * Returns the stored index; for example Update gives 2 and CustomController gives 4.
     */
    public int getValue(int value) {
        return this.index;
    }

    /**
     * Maps 1 to 4 onto Insert, Update, Delete and CustomController; any other int, such as 0, -1
     * or 7, falls to Select, so the result is never null.
     */
    public static ProcessUnitType get(int value) {
        ProcessUnitType result;
        switch (value) {
            case 1: {
                result = ProcessUnitType.Insert;
                break;
            }
            case 2: {
                result = ProcessUnitType.Update;
                break;
            }
            case 3: {
                result = ProcessUnitType.Delete;
                break;
            }
            case 4: {
                result = ProcessUnitType.CustomController;
                break;
            }
            default: {
                result = ProcessUnitType.Select;
                break;
            }
        }
        return result;
    }
}
