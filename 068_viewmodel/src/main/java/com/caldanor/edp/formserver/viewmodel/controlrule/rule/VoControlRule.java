package com.caldanor.edp.formserver.viewmodel.controlrule.rule;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.parser.VoControlRuleParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.serializer.VoRuleSerializer;

/**
 * The control-rule values set on a whole view object, with the rules of its nodes.
 */
@JsonSerialize(using = VoRuleSerializer.class)
@JsonDeserialize(using = VoControlRuleParser.class)
public class VoControlRule extends CmControlRule {
}
