/*
 * Constant names for the IsEnabled node and its one property.
 */
package com.caldanor.edp.common.commonudt.isenabled.entity;

public class IsEnabledNames  {

    public static final String NodeName = "IsEnabled";
    public static final String IsEnabled = "IsEnabled" ;

}
