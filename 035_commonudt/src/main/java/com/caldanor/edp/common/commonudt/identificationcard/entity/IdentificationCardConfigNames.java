/*
 * Holds the configuration id string for the IdentificationCard type.
 */
package com.caldanor.edp.common.commonudt.identificationcard.entity;

public class IdentificationCardConfigNames  {

    public static final String ConfigId = "com.caldanor.edp.common.commonudt.IdentificationCard";

}
