package com.caldanor.edp.das.commonmodel.controlrule;

import com.caldanor.edp.das.commonmodel.controlrule.serializer.CmFieldControlRuleSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * The control rules of a field of a common model.
 */
@JsonSerialize(using = CmFieldControlRuleSerializer.class)
public class CmFieldControlRule extends CmControlRule {
}
