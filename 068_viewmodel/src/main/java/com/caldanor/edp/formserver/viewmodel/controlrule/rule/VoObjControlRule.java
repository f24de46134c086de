/*
 * An object-level control rule that adds nothing to its common-model base. Its annotations make
 * Jackson write it with VoObjectControlRuleSerializer and read it with VoObjectControlRuleParser,
 * which also reads nested objects and fields.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.das.commonmodel.controlrule.CmEntityControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.parser.VoObjectControlRuleParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.serializer.VoObjectControlRuleSerializer;

@JsonSerialize(using = VoObjectControlRuleSerializer.class)
@JsonDeserialize(using = VoObjectControlRuleParser.class)
public class VoObjControlRule extends CmEntityControlRule {
}
