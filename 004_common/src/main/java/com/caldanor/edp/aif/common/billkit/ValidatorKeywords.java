/*
 * Keyword-name constants for validators, with only "enum" defined.
 */
package com.caldanor.edp.aif.common.billkit;

public class ValidatorKeywords {
    public static final String Enum = "enum";
}
