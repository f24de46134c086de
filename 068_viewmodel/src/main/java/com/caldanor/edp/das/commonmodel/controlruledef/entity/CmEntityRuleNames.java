package com.caldanor.edp.das.commonmodel.controlruledef.entity;

/**
 * Rule names of an object's control rules over its child objects.
 */
public class CmEntityRuleNames {
    public static final String AddChildEntity = "AddChildEntity";
    public static final String ModifyChildEntities = "ModifyChildEntities";
}
