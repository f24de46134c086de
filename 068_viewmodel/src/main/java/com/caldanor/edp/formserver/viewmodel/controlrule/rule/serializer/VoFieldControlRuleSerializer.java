/*
 * Field rules are written entirely by the inherited common field serializer.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule.serializer;

import com.caldanor.edp.das.commonmodel.controlrule.serializer.CmFieldControlRuleSerializer;

public class VoFieldControlRuleSerializer extends CmFieldControlRuleSerializer {
}
