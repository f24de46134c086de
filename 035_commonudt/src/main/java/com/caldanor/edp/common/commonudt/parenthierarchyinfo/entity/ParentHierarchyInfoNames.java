/*
 * Collects the node name and the property name strings for the parent hierarchy data type.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity;

public class ParentHierarchyInfoNames {

    /**
     * The four property constants below spell the same names as the accessors of
     * IParentHierarchyInfo.
     */
    public static final String NodeName ="ParentHierarchyInfo";
    /**
     * 父路径
     */
    public static final String ParentElement ="ParentElement";
    /**
     * 序号
     */
    public static final String Sequence ="Sequence";
    /**
     * 层级
     */
    public static final String Layer ="Layer";
    /**
     * 是否明细
     */
    public static final String IsDetail ="IsDetail";

}
