package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.WritebackRuleEntity;

/**
 * 回写规则形态
 */
public interface IWritebackRuleContent extends IRuleContent<WritebackRuleEntity> {

}
