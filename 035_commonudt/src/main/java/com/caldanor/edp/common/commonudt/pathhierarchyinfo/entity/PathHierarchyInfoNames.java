/*
 * Collects the node name and the property name strings for the path hierarchy data type; they
 * equal the names registered in its resource info.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity;

public class PathHierarchyInfoNames {

    public static final String NodeName ="PathHierarchyInfo";
    /**
     * 路径
     */
    public static final String Path ="Path";
    /**
     * 层级
     */
    public static final String Layer ="Layer";
    /**
     * 是否明细
     */
    public static final String IsDetail ="IsDetail";

}
