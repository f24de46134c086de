/*
 * Event-node content: besides its entity, it carries two expression strings, one for the execution
 * condition and one naming the subflow to start.
 */
package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;

/**
 * 事件节点形态
 */
public interface IBizEventContent extends IContent<BizEventEntity> {

    /// <summary>
    /// 事件执行条件表达式
    /// </summary>
    String getCanDoExpression();

    void setCanDoExpression(String value);

    /// <summary>
    /// 要启动的子流程
    /// </summary>
    String getBizFlowchartIdExpression();

    void setBizFlowchartIdExpression(String value);
}
