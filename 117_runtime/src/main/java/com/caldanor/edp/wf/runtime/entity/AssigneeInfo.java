/*
 * Describes who may handle a work item: fixed candidate users, whether the user may pick one or
 * several, and whether picking from a wider organization scope is allowed. Lombok generates
 * accessors and constructors, and the all-args constructor takes the seven fields in declaration
 * order. FlowNodeInfo reads assigneeUsers and allowGlobalAssign to decide whether a node has
 * performers.
 */
package com.caldanor.edp.wf.runtime.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理人信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AssigneeInfo {
    // 工作项ID
    private String workItemId;
    // 处理人ID
    @Deprecated
    private List<String> assigneeIds = new ArrayList<>();
    // 处理人信息列表
    private List<User> assigneeUsers = new ArrayList<>();
    // 允许用户可选择处理人
    private boolean selectAssignee;
    // 允许用户可多选处理人
    private boolean multiSelect;
    // 是否允许用户选择处理人全集
    private boolean allowGlobalAssign;
    // 全集处理人范围集合
    private List<Organization> organizationScope = new ArrayList<>();

    public AssigneeInfo(String workItemId, List<String> assigneeIds) {
        // Only the deprecated assigneeIds list is filled here, and assigneeUsers stays empty, so
        // FlowNodeInfo.hasPerformers counts these IDs as no performers.
        this();
        this.setWorkItemId(workItemId);
        this.setAssigneeIds(assigneeIds);
    }

    public AssigneeInfo(String workItemId, List<String> assigneeIds, boolean selectAssignee, boolean multiSelect, boolean allowGlobalAssign) {
        // The organizationScope list stays empty; only the three flags are set after delegation.
        this(workItemId, assigneeIds);
        this.setSelectAssignee(selectAssignee);
        this.setMultiSelect(multiSelect);
        this.setAllowGlobalAssign(allowGlobalAssign);
    }
}
