package com.caldanor.edp.dataie.entity.validaterule;

/**
 * 格式校验规则
 *
 */
public class FormatValidateRule extends ValidateRule {
}
