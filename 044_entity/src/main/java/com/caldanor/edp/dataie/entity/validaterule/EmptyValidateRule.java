/*
 * Non-empty check rule that holds only the type read by the base constructor.
 */
package com.caldanor.edp.dataie.entity.validaterule;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 非空校验规则
 */
public class EmptyValidateRule extends ValidateRule {
    public EmptyValidateRule(JsonNode jsonNode) {
        super(jsonNode);
    }
}
