/*
 * Result returned after a process advances. It gives the instance and business data IDs, whether a
 * person must choose a sub-process, path or handler, the next flow nodes, and candidate
 * sub-process definitions.
 */
package com.caldanor.edp.wf.runtime.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.util.List;

/**
 * Lombok supplies accessors, and unknown JSON properties are skipped instead of failing
 * deserialization.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
/**
 * 响应流转变更后状态信息
 */
public class ExecutionResponse {
    /**
     * 流程实例ID
     */
    private String procInstId;
    /**
     * 业务数据ID
     */
    private String dataId;
    /**
     * 是否需要人工交互（选择子流程、流向或处理人）
     */
    private boolean needInteraction;
    /**
     * 下一步处理人
     *
     * @deprecated 弃用
     */
    @Deprecated
    private List<AssigneeInfo> nextAssigneeInfos;
    /**
     * 下一步骤环节信息
     */
    private List<FlowNodeInfo> nextFlowNodes;
    /**
     * 交互式子流程流转信息
     */
    private List<ProcessDefinition> procDefs;
}
