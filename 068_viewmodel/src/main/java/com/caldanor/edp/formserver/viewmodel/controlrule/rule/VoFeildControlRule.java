/*
 * A field-level control rule that adds nothing to its common-model base. Its annotations make
 * Jackson write it with VoFieldControlRuleSerializer and read it with VoFieldRuleParser.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.das.commonmodel.controlrule.CmFieldControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.parser.VoFieldRuleParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.serializer.VoFieldControlRuleSerializer;

@JsonSerialize(using = VoFieldControlRuleSerializer.class)
@JsonDeserialize(using = VoFieldRuleParser.class)
public class VoFeildControlRule extends CmFieldControlRule {
}
