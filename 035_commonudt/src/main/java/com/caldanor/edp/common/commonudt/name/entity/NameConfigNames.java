/*
 * Holds the config id string of the Name data type as a constant.
 */
package com.caldanor.edp.common.commonudt.name.entity;

public class NameConfigNames {
    public static final String ConfigId = "com.caldanor.edp.common.commonudt.Name";
}
