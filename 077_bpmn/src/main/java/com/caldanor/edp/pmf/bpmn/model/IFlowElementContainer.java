package com.caldanor.edp.pmf.bpmn.model;

import java.util.HashMap;

/**
 * 表示流程元素的容器。
 */
public interface IFlowElementContainer {

    /**
     * This returns the contained flow elements as a map keyed by string. Single elements are
     * looked up by ID through GetFlowElement.
     */
    HashMap<String, FlowElement> GetFlowElements();

    /**
     * 根据元素 ID 返回流程元素。
     *
     * @param id 元素 ID。
     * @return 返回根据元素 ID 查找到的元素。
     */

    FlowElement GetFlowElement(String id);

    /**
     * 添加一个流程元素。
     *
     * @param flowElement 要添加的流程元素。
     */

    void AddFlowElement(FlowElement flowElement);

    /**
     * 移除一个流程元素。
     *
     * @param id 要移除的流程元素的ID。
     */

    void RemoveFlowElement(String id);
}
