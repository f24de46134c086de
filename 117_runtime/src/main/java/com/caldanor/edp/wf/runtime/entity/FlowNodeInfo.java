/*
 * Describes one candidate next step: its activity definition, the comma-separated source
 * activities it depends on, the proposed handler information, and the users actually selected.
 * hasPerformers combines the selection and the AssigneeInfo to tell whether anyone can handle the
 * step. The resolved flag defaults to true and marks whether the node is a real target rather than
 * an intermediate gateway.
 */
package com.caldanor.edp.wf.runtime.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
/**
 * 环节信息
 */
public class FlowNodeInfo implements Serializable {
    /**
     * 环节定义ID
     */
    private String activityDefinitionId;
    /**
     * 环节定义名称
     */
    private String activityDefinitionName;
    /**
     * 来源环节定义ID，无来源则为空，有多个来源则以逗号分割
     */
    private String dependency;
    /**
     * 选定的处理人
     */
    private List<User> selectedAssignees = new ArrayList<>();
    /**
     * 处理人信息
     */
    private AssigneeInfo assigneeInfo;
    /**
     * 是否是目标环节，有可能下一步骤环节是中间网关
     */
    private boolean resolved = true;

    /**
     * Leaves dependency and assigneeInfo null, selectedAssignees empty and resolved true.
     */
    public FlowNodeInfo(String activityDefinitionId, String activityDefinitionName) {
        this.setActivityDefinitionId(activityDefinitionId);
        this.setActivityDefinitionName(activityDefinitionName);
    }

    public FlowNodeInfo(String activityDefinitionId, String activityDefinitionName, AssigneeInfo assigneeInfo) {
        this(activityDefinitionId, activityDefinitionName);
        this.setAssigneeInfo(assigneeInfo);
    }

    public FlowNodeInfo(String activityDefinitionId, String activityDefinitionName, List<User> selectedAssignees, AssigneeInfo assigneeInfo) {
        // This replaces the default empty list, so passing null makes hasPerformers throw a
        // NullPointerException.
        this(activityDefinitionId, activityDefinitionName, assigneeInfo);
        this.setSelectedAssignees(selectedAssignees);
    }

    /**
     * 是否有处理人
     *
     * <pre>若没有处理人，但是允许选择处理人全集也会返回true</pre>
     *
     * @return 是否有处理人
     */
    public boolean hasPerformers() {
        // An explicit selection wins, whatever the AssigneeInfo holds.
        if (!selectedAssignees.isEmpty()) {
            return true;
        }

        if (assigneeInfo != null) {
            // Example: with no candidate users but allowGlobalAssign true, the result is true. The
            // deprecated assigneeIds are not consulted.
            return !assigneeInfo.getAssigneeUsers().isEmpty() || assigneeInfo.isAllowGlobalAssign();
        }

        // Reached when nothing is selected and there is no AssigneeInfo.
        return false;
    }
}
