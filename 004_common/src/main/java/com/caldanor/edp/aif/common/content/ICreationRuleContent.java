/*
 * Creation-rule content: the mapping content inherited from IRuleContent plus a form-settings
 * string.
 */
package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;

/**
 * 生成规则形态
 */
public interface ICreationRuleContent extends IRuleContent<CreationRuleEntity> {
    /**
     * 格式设置定义
     */
    String getFormSettings();

    void setFormSettings(String value);
}
