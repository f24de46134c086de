/*
 * Holds the type string "GspViewElement" that is tagged onto field rule definitions.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine;

public class VoFieldControlRuleNames {
    public static String VoFieldRuleObjectType = "GspViewElement";
}
