package com.caldanor.edp.das.commonmodel.controlrule.serializer;

/**
 * Writes an object's control rule; an object's rule has the common form.
 */
public class CmEntityControlRuleSerializer extends CmRuleSerializer {
}
