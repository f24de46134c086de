package com.caldanor.edp.das.commonmodel.controlrule.serializer;

/**
 * Writes a field's control rule; a field's rule has the common form.
 */
public class CmFieldControlRuleSerializer extends CmRuleSerializer {
}
