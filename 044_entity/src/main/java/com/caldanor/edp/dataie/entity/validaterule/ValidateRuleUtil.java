/*
 * Factory that turns a rule JSON node into the matching ValidateRule subclass, reading the type
 * before choosing the subclass.
 */
package com.caldanor.edp.dataie.entity.validaterule;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 校验规则工具类
 */
public class ValidateRuleUtil {
    private ValidateRuleUtil() {
    }

    public static ValidateRule getValidateRule(JsonNode jsonNode) {
        ValidateRule rule = new ValidateRule(jsonNode);
        // The node is parsed twice: once by the base rule to learn the type, then again by the
        // chosen subclass. Any type without a case falls to default, and the plain base rule is
        // returned.
        switch (rule.getValidateType()) {
            case UniqueValidate:
                rule = new UniqueValidateRule(jsonNode);
                break;
            case LengthValidate:
                rule = new LengthValidateRule(jsonNode);
                break;
            case EmptyValidate:
                rule = new EmptyValidateRule(jsonNode);
                break;
            case CustomValidate:
                rule = new CustomValidateRule(jsonNode);
                break;
            default:
                break;
        }
        return rule;
    }

}
