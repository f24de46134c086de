package com.caldanor.edp.das.commonmodel.controlrule;

import com.caldanor.edp.das.commonmodel.controlrule.serializer.CmEntityControlRuleSerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * The control rules of an object of a common model.
 */
@JsonSerialize(using = CmEntityControlRuleSerializer.class)
public class CmEntityControlRule extends CmControlRule {
}
