/*
 * Rule content over a MappingEntity, adding the mapping content as a string property.
 */
package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.MappingEntity;

/**
 * 规则形态
 */
public interface IRuleContent<TEntity extends MappingEntity> extends IContent<TEntity> {
    /**
     * 映射内容
     */
    String getMappingContent();

    void setMappingContent(String value);
}
