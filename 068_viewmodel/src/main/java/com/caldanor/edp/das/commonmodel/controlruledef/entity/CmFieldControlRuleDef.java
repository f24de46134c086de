/*
 * Adds setters for six field rules beyond the shared name rule: Length, Precision, DefaultValue,
 * MultiLanField, Readonly and Required. Each passes its item to the inherited setControlRuleItem
 * under the matching CommonFieldRuleNames constant, so calling a setter again targets the same
 * rule name. The definition is written by CmFieldControlRuleDefSerializer, which lets subclasses
 * add properties after the common ones.
 */
package com.caldanor.edp.das.commonmodel.controlruledef.entity;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefinition;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm.CommonFieldRuleNames;
import com.caldanor.edp.das.commonmodel.controlruledef.serializer.CmFieldControlRuleDefSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Control-rule definition of a field of the common model.
 */
@JsonSerialize(using = CmFieldControlRuleDefSerializer.class)
public class CmFieldControlRuleDef extends CmControlRuleDef {

    /**
     * The parent passed here is not final: when this definition is read as a child,
     * CmRuleDefParser sets the parent again after reading it.
     */
    public CmFieldControlRuleDef(ControlRuleDefinition parentRuleDefinition) {
        super(parentRuleDefinition);
    }

    public void setLengthControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonFieldRuleNames.Length, item);
    }

    public void setPrecisionControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonFieldRuleNames.Precision, item);
    }

    public void setDefaultValueControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonFieldRuleNames.DefaultValue, item);
    }

    public void setMultiLanFieldControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonFieldRuleNames.MultiLanField, item);
    }

    public void setReadonlyControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonFieldRuleNames.Readonly, item);
    }

    public void setRequiredControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonFieldRuleNames.Required, item);
    }
}
