package com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The control rules of one kind of model part (ruleObjectType): its rule items by rule name, and
 * the definitions of its child parts by child type name (for example "Element").
 */
public class ControlRuleDefinition {
    private String ruleObjectType;
    private ControlRuleDefinition parentRuleDefinition;
    private final Map<String, ControlRuleDefItem> controlRuleItems = new LinkedHashMap<>();
    private final Map<String, ControlRuleDefinition> childControlRules = new LinkedHashMap<>();

    public ControlRuleDefinition(ControlRuleDefinition parentRuleDefinition) {
        this.parentRuleDefinition = parentRuleDefinition;
    }

    public String getRuleObjectType() {
        return ruleObjectType;
    }

    public void setRuleObjectType(String ruleObjectType) {
        this.ruleObjectType = ruleObjectType;
    }

    public ControlRuleDefinition getParentRuleDefinition() {
        return parentRuleDefinition;
    }

    public void setParentRuleDefinition(ControlRuleDefinition parentRuleDefinition) {
        this.parentRuleDefinition = parentRuleDefinition;
    }

    public Map<String, ControlRuleDefItem> getControlRuleItems() {
        return controlRuleItems;
    }

    public Map<String, ControlRuleDefinition> getChildControlRules() {
        return childControlRules;
    }

    /**
     * Stores the item under the given rule name, which replaces an item already there.
     */
    protected void setControlRuleItem(String ruleName, ControlRuleDefItem item) {
        controlRuleItems.put(ruleName, item);
    }
}
