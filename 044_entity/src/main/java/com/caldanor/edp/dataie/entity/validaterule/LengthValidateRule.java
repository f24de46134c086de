/*
 * Length check rule. Its JSON constructor reads only ValidateType, so this class stores no length
 * bounds.
 */
package com.caldanor.edp.dataie.entity.validaterule;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 长度校验规则
 *
 * @ClassName: LengthValidateRule
 */
public class LengthValidateRule extends ValidateRule {
    public LengthValidateRule(JsonNode jsonNode) {
        super(jsonNode);
    }
}
