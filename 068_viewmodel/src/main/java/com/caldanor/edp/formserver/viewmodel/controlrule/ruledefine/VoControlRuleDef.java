/*
 * Builds the control-rule definition for a view model at construction time. It tags the definition
 * with the rule object type GspViewModel, gives it a name rule that defaults to Allow, and adds
 * one child definition under the key MainObject.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmRuleNames;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.parser.VoControlRuleDefParser;

/**
 * Control-rule definition of a whole view object: its name rule and, under "MainObject", the
 * definition of its nodes (with their fields).
 */
@JsonDeserialize(using = VoControlRuleDefParser.class)
public class VoControlRuleDef extends CmControlRuleDef {
    /**
     * Stored as the rule object type of every instance the constructor builds.
     */
    public static final String VoRuleObjectType = "GspViewModel";

    public VoControlRuleDef() {
        // Passes null to the base constructor, whereas the node definition added below receives
        // this instance.
        super(null);
        setRuleObjectType(VoRuleObjectType);
        ControlRuleDefItem item = new ControlRuleDefItem();
        item.setRuleName(CmRuleNames.Name);
        item.setRuleDisplayName("名称");
        item.setDescription("视图对象名称");
        item.setDefaultRuleValue(ControlRuleValue.Allow);
        setNameControlRule(item);
        // The node definition is added after the name rule and rule object type are already set on
        // this instance.
        getChildControlRules().put("MainObject", new VoObjectControlRuleDef(this));
    }
}
