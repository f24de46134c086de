/*
 * Holds the configuration id of the AdministrativeInfo type as a single constant.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.entity;

public class AdministrativeInfoConfigNames {
    public static final String ConfigId = "com.caldanor.edp.common.commonudt.AdministrativeInfo";

}
