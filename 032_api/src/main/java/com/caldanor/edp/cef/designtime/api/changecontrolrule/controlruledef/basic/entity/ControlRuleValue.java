package com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity;

/**
 * Whether a customization may change what a control rule covers.
 */
public enum ControlRuleValue {
    Allow,
    Forbiddon
}
