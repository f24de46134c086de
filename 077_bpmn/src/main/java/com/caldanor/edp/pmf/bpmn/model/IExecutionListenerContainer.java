package com.caldanor.edp.pmf.bpmn.model;

import com.caldanor.edp.pmf.bpmn.model.mex.ExecutionListener;

import java.util.List;

/**
 * 表示执行监听器的容器。
 */
public interface IExecutionListenerContainer {
    /**
     * 此 FlowElement 所包含的所有执行监听器。
     */

    List<ExecutionListener> GetExecutionListeners();
}
