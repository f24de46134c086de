/*
 * Point-to-point metadata contract for mapping rules, carrying the mapping component Id, mapping
 * rule metadata Id, mapping rule Id and mapping class type name; the creation and writeback rule
 * contracts extend it.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * 映射规则
 *
 */
public interface ISlimMappingEntity extends ISlimP2PMetadataEntity {
    /**
     * 映射组件Id
     * @return
     */
    String getMappingComponentId();
    void setMappingComponentId(String value);

    /**
     * 映射规则元数据Id
     * @return
     */
    String getMappingRuleMetadataId();
    void setMappingRuleMetadataId(String value);

    /**
     * 映射规则Id
     * @return
     */
    String getMappingRuleId();
    void setMappingRuleId(String value);

    /**
     * 映射代理类型名称
     * @return
     */
    String getMappingClassTypeName();
    void setMappingClassTypeName(String value);
}
