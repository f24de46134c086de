package com.caldanor.edp.das.commonmodel.controlruledef.entity;

/**
 * Rule names shared by the control rules of every part of the common model.
 */
public class CmRuleNames {
    public static final String Name = "Name";
}
