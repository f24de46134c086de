/*
 * Constant names for the IdentificationCard node and its one property, which share a value.
 */
package com.caldanor.edp.common.commonudt.identificationcard.entity;

public class IdentificationCardNames  {

    public static final String NodeName = "IdentificationCard";
    public static final String IdentificationCard = "IdentificationCard" ;

}
