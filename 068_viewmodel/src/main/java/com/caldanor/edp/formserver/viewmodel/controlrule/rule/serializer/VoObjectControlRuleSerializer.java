/*
 * Object rules are written entirely by the inherited common entity serializer, unchanged.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule.serializer;

import com.caldanor.edp.das.commonmodel.controlrule.serializer.CmEntityControlRuleSerializer;

public class VoObjectControlRuleSerializer extends CmEntityControlRuleSerializer {
}
