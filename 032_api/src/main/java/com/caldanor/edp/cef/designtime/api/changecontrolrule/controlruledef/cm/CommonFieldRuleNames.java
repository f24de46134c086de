/*
 * Names the control rules of a common field as string constants, each equal to its own constant
 * name.
 */
package com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm;

/**
 * Rule names of a common field's control rules.
 */
public class CommonFieldRuleNames {
    public static final String Length = "Length";
    public static final String Precision = "Precision";
    public static final String DefaultValue = "DefaultValue";
    public static final String MultiLanField = "MultiLanField";
    public static final String Readonly = "Readonly";
    public static final String Required = "Required";
}
