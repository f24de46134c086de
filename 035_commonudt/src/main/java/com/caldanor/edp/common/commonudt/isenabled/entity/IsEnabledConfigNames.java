/*
 * Holds the configuration id string for the IsEnabled type.
 */
package com.caldanor.edp.common.commonudt.isenabled.entity;

public class IsEnabledConfigNames  {

    public static final String ConfigId = "com.caldanor.edp.common.commonudt.IsEnabled";

}
