/*
 * Inherits all rule writing from the common rule serializer without changes.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule.serializer;

import com.caldanor.edp.das.commonmodel.controlrule.serializer.CmRuleSerializer;

public class VoRuleSerializer extends CmRuleSerializer {

}
