/*
 * Flowchart content carrying its BPMN model as a single string, alongside its entity.
 */
package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.BizFlowchartEntity;

/**
 * 流程形态
 */
public interface IBizFlowchartContent extends IContent<BizFlowchartEntity> {
    String getBpmnModel();

    void setBpmnModel(String value);
}
