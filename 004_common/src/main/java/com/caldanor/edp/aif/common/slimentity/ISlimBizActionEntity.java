/*
 * Metadata-entity contract for a business action: its type, a VO Id, and the Id and class type
 * name of its agent component.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * 业务行动
 *
 */
public interface ISlimBizActionEntity extends ISlimMetadataEntity {
    /**
     * 业务行动类型
     * @see BizActionType
     * @return
     */
    String getBizActionType();
    void setBizActionType(String value);

    String getVoId();
    void setVoId(String value);

    /**
     * 业务行动代理组件Id
     * @return
     */
    String getBizActionAgentComponentId();
    void setBizActionAgentComponentId(String value);

    /**
     * 业务行动代理类型名称
     * @return
     */
    String getBizActionAgentClassTypeName();
    void setBizActionAgentClassTypeName(String value);
}
