/*
 * Mapping-rule contract for creation rules, adding the Id of a form settings record.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * 应用层：创建规则
 *
 */
public interface ISlimCreationRuleEntity extends ISlimMappingEntity {
    /**
     * 界面配置Id
     * @return
     */
    String getFormSettingsId();
    void setFormSettingsId(String value);
}
