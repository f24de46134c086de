/*
 * Metadata-entity contract for a business event: an enabled flag, the event router's component Id
 * and class type name, the agent component Id, a VO Id, and two expression Ids.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * 业务事件
 *
 */
public abstract interface ISlimBizEventEntity extends ISlimMetadataEntity {
    /**
     * SlimBizEventEntity starts this flag as true.
     */
    boolean getIsEnabled();
    void setIsEnabled(boolean value);

    /**
     * BE事件路由组件Id
     * @return
     */
    String getBeEventRouterComponentId();
    void setBeEventRouterComponentId(String value);

    String getVoId();
    void setVoId(String value);

    /**
     * 业务事件代理组件Id
     * @return
     */
    String getBizEventAgentComponentId();
    void setBizEventAgentComponentId(String value);

    /**
     * 是否能够响应前端事件-表达式Id
     * @return
     */
    String getCanDoExpressionId();
    void setCanDoExpressionId(String value);

    /**
     * 执行业务流Id-表达式Id
     * @return
     */
    String getBizFlowchartIdExpressionId();
    void setBizFlowchartIdExpressionId(String value);

    /**
     * beEventRouterClassTypeName
     * @return
     */
    String getBeEventRouterClassTypeName();
    void setBeEventRouterClassTypeName(String value);
}
