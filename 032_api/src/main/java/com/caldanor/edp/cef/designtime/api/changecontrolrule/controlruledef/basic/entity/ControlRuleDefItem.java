package com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity;

/**
 * One rule of a control-rule definition: its name, how it is shown, and the value a rule takes
 * when nothing else is set.
 */
public class ControlRuleDefItem {
    private String ruleName;
    private String ruleDisplayName;
    private String description;
    private ControlRuleValue defaultRuleValue;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleDisplayName() {
        return ruleDisplayName;
    }

    public void setRuleDisplayName(String ruleDisplayName) {
        this.ruleDisplayName = ruleDisplayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ControlRuleValue getDefaultRuleValue() {
        return defaultRuleValue;
    }

    public void setDefaultRuleValue(ControlRuleValue defaultRuleValue) {
        this.defaultRuleValue = defaultRuleValue;
    }
}
