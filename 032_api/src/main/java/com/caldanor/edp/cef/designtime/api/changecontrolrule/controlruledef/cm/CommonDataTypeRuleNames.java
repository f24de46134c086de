package com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm;

/**
 * Rule names of a common data type's control rules over its fields.
 */
public class CommonDataTypeRuleNames {
    public static final String AddField = "AddField";
    public static final String ModifyFields = "ModifyFields";
}
