/*
 * Uniqueness check rule holding just the ValidateType parsed from its JSON node.
 */
package com.caldanor.edp.dataie.entity.validaterule;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 唯一性校验规则
 */
public class UniqueValidateRule extends ValidateRule {
    public UniqueValidateRule(JsonNode jsonNode) {
        super(jsonNode);
    }
}
