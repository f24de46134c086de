package com.caldanor.edp.das.commonmodel.controlrule;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.das.commonmodel.controlrule.serializer.CmRuleSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The control-rule values set on one part of a common model (the model, an object or a field,
 * named by ruleObjectId), by rule name, and the rules of its child parts: by child type name (for
 * example "Element"), then by the child's ruleObjectId.
 */
@JsonSerialize(using = CmRuleSerializer.class)
public class CmControlRule {
    private String ruleObjectId;
    private final Map<String, ControlRuleValue> controlRuleValues = new LinkedHashMap<>();
    private final Map<String, Map<String, CmControlRule>> childRules = new LinkedHashMap<>();

    public String getRuleObjectId() {
        return ruleObjectId;
    }

    public void setRuleObjectId(String ruleObjectId) {
        this.ruleObjectId = ruleObjectId;
    }

    public Map<String, ControlRuleValue> getControlRuleValues() {
        return controlRuleValues;
    }

    public Map<String, Map<String, CmControlRule>> getChildRules() {
        return childRules;
    }
}
