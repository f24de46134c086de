/*
 * Holds the type string "GspViewObject" that is tagged onto object rule definitions.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine;

public class VoObjectRuleDefNames {
    public static String VoObjectRuleObjectType = "GspViewObject";
}
