/*
 * Holds a MappingMode choice together with a general content string and separate mapping rule,
 * component and VO action content strings, and is convertible to and from JSON through
 * IJsonConvertable.
 */
package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.IJsonConvertable;

public interface IMappingModeEntity extends IJsonConvertable {
    /**
     * 映射模式
     * @return
     */
    MappingMode getMappingMode();
    void setMappingMode(MappingMode value);
    /**
     * 映射模式配置
     * @return
     */
    String getContent();
    /**
     * Sets the general content string, which is kept apart from the mode-specific strings below.
     */
    void setContent(String value);
    /**
     * 映射规则配置
     * @return
     */
    String getMappingRuleContent();
    void setMappingRuleContent(String value);
    /**
     * 构件配置
     * @return
     */
    String getComponentContent();
    void setComponentContent(String value);
    /**
     * VO拼装配置
     * @return
     */
    String getVoActionContent();
    void setVoActionContent(String value);
}
