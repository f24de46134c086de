package com.caldanor.edp.dataie.entity.validaterule;

/**
 * 关系一致性校验规则
 */
public class ConsistencyValidateRule extends ValidateRule {

}
