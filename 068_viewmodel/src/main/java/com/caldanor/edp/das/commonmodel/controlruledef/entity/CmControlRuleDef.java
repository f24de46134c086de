/*
 * Base definition for every part of the common model. The constructor passes the parent definition
 * up to ControlRuleDefinition, and setNameControlRule files the given item under CmRuleNames.Name
 * through the inherited setControlRuleItem.
 */
package com.caldanor.edp.das.commonmodel.controlruledef.entity;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefinition;
import com.caldanor.edp.das.commonmodel.controlruledef.serializer.CmRuleDefSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Control-rule definition of a part of the common model; every part has a name rule.
 */
@JsonSerialize(using = CmRuleDefSerializer.class)
public class CmControlRuleDef extends ControlRuleDefinition {

    public CmControlRuleDef(ControlRuleDefinition parentRuleDefinition) {
        super(parentRuleDefinition);
    }

    public void setNameControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CmRuleNames.Name, item);
    }
}
