package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.serializer;

import com.caldanor.edp.das.commonmodel.controlruledef.serializer.CmRuleDefSerializer;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoObjectControlRuleDef;

/**
 * The Jackson serializer named on VoObjectControlRuleDef; a VO node writes the common form.
 */
public class VoObjectControlRuleDefSerializer<T extends VoObjectControlRuleDef> extends CmRuleDefSerializer<T> {
}
