/*
 * Extends the creation-rule contract with readable data: source VO, target VO and target VO proxy
 * names, plus the rule's name and description.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * 应用层：创建规则：扩展
 *
 */
public interface ISlimCreationRuleEntityEx extends ISlimCreationRuleEntity {
    String getSourceVoName();
    void setSourceVoName(String value);
    String getTargetVoName();
    void setTargetVoName(String value);
    String getTargetVoProxyName();
    void setTargetVoProxyName(String value);
    String getName();
    void setName(String value);
    String getDescription();
    void setDescription(String value);
}
