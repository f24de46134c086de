/*
 * Extends the shared sort and paging options with criteria for finding flow instances: ids,
 * categories, the starting user, categories to exclude, a terminal and an approval state. Jackson
 * fills it from JSON through the setters, and query code reads it back through the getters. equals
 * and hashCode compare the eight fields declared here one by one, treating null as a value of its
 * own. canEqual keeps the comparison symmetric for subclasses.
 */
package com.caldanor.edp.task.filter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.caldanor.edp.task.entity.FlowInstanceState;

import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * Unknown JSON properties are dropped rather than rejected, so clients may send extra fields
 * without breaking deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlowInstanceFilter extends Filter {
    /**
     * 单据id
     */
    private String flowInstanceId;
    /**
     * 业务信息id
     */
    private String bizInstId;
    /**
     * 流程分类id
     */
    private String taskCategoryId;
    /**
     * 业务分类id
     */
    private String bizCategoryId;
    /**
     * 起草人
     */
    private String startUserId;
    /**
     * 不包含任务分类id
     */
    private List<String> notInTaskCategoryIds;
    /**
     * 任务终端标识
     */
    private String terminal;
    /**
     * 审批状态
     */
    @Enumerated(EnumType.ORDINAL)
    private FlowInstanceState state;

    public String getFlowInstanceId() {
        return flowInstanceId;
    }

    public String getBizInstId() {
        return bizInstId;
    }

    public String getTaskCategoryId() {
        return taskCategoryId;
    }

    public String getBizCategoryId() {
        return bizCategoryId;
    }

    public String getStartUserId() {
        return startUserId;
    }

    /**
     * Returns the same list object that was set, or null when none was sent; null and an empty
     * list count as different values in equals.
     */
    public List<String> getNotInTaskCategoryIds() {
        return notInTaskCategoryIds;
    }

    public String getTerminal() {
        return terminal;
    }

    /**
     * The field is marked for ordinal enum mapping, which under JPA means the constant's position
     * in FlowInstanceState rather than its name.
     */
    public FlowInstanceState getState() {
        return state;
    }

    public void setFlowInstanceId(String flowInstanceId) {
        this.flowInstanceId = flowInstanceId;
    }

    public void setBizInstId(String bizInstId) {
        this.bizInstId = bizInstId;
    }

    public void setTaskCategoryId(String taskCategoryId) {
        this.taskCategoryId = taskCategoryId;
    }

    public void setBizCategoryId(String bizCategoryId) {
        this.bizCategoryId = bizCategoryId;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    /**
     * The caller's list is stored as given. Later changes the caller makes to that list show up in
     * this filter and in its equals, hashCode and toString results.
     */
    public void setNotInTaskCategoryIds(List<String> notInTaskCategoryIds) {
        this.notInTaskCategoryIds = notInTaskCategoryIds;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setState(FlowInstanceState state) {
        this.state = state;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FlowInstanceFilter)) return false;
        final FlowInstanceFilter other = (FlowInstanceFilter) o;
        // Asking the other object lets a subclass of this class that overrides canEqual decline
        // the match, keeping equals symmetric in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$flowInstanceId = this.getFlowInstanceId();
        final Object other$flowInstanceId = other.getFlowInstanceId();
        if (this$flowInstanceId == null ? other$flowInstanceId != null : !this$flowInstanceId.equals(other$flowInstanceId))
            return false;
        final Object this$bizInstId = this.getBizInstId();
        final Object other$bizInstId = other.getBizInstId();
        if (this$bizInstId == null ? other$bizInstId != null : !this$bizInstId.equals(other$bizInstId)) return false;
        final Object this$taskCategoryId = this.getTaskCategoryId();
        final Object other$taskCategoryId = other.getTaskCategoryId();
        if (this$taskCategoryId == null ? other$taskCategoryId != null : !this$taskCategoryId.equals(other$taskCategoryId))
            return false;
        final Object this$bizCategoryId = this.getBizCategoryId();
        final Object other$bizCategoryId = other.getBizCategoryId();
        if (this$bizCategoryId == null ? other$bizCategoryId != null : !this$bizCategoryId.equals(other$bizCategoryId))
            return false;
        final Object this$startUserId = this.getStartUserId();
        final Object other$startUserId = other.getStartUserId();
        if (this$startUserId == null ? other$startUserId != null : !this$startUserId.equals(other$startUserId))
            return false;
        final Object this$notInTaskCategoryIds = this.getNotInTaskCategoryIds();
        final Object other$notInTaskCategoryIds = other.getNotInTaskCategoryIds();
        // List.equals compares element by element in order, so ["a","b"] and ["b","a"] count as
        // different filters.
        if (this$notInTaskCategoryIds == null ? other$notInTaskCategoryIds != null : !this$notInTaskCategoryIds.equals(other$notInTaskCategoryIds))
            return false;
        final Object this$terminal = this.getTerminal();
        final Object other$terminal = other.getTerminal();
        if (this$terminal == null ? other$terminal != null : !this$terminal.equals(other$terminal)) return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        // Enum constants are singletons, so this equals check amounts to an identity comparison.
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FlowInstanceFilter;
    }

    /**
     * Each field is folded in with multiplier 59, and a null field counts as 43. With every field
     * null the value goes 102, 6061, 357642, 21100921, 1244954382, and later steps wrap silently
     * past the int range, which is harmless for hashing.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $flowInstanceId = this.getFlowInstanceId();
        result = result * PRIME + ($flowInstanceId == null ? 43 : $flowInstanceId.hashCode());
        final Object $bizInstId = this.getBizInstId();
        result = result * PRIME + ($bizInstId == null ? 43 : $bizInstId.hashCode());
        final Object $taskCategoryId = this.getTaskCategoryId();
        result = result * PRIME + ($taskCategoryId == null ? 43 : $taskCategoryId.hashCode());
        final Object $bizCategoryId = this.getBizCategoryId();
        result = result * PRIME + ($bizCategoryId == null ? 43 : $bizCategoryId.hashCode());
        final Object $startUserId = this.getStartUserId();
        result = result * PRIME + ($startUserId == null ? 43 : $startUserId.hashCode());
        final Object $notInTaskCategoryIds = this.getNotInTaskCategoryIds();
        // List.hashCode depends on element order, matching the ordered comparison in equals.
        result = result * PRIME + ($notInTaskCategoryIds == null ? 43 : $notInTaskCategoryIds.hashCode());
        final Object $terminal = this.getTerminal();
        result = result * PRIME + ($terminal == null ? 43 : $terminal.hashCode());
        final Object $state = this.getState();
        // Enum hashCode is identity-based, so the result can differ between JVM runs when state is
        // set; do not store it or compare it across processes.
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        return result;
    }

    public String toString() {
        // Prints only the fields declared here, the list through its own toString and the state by
        // its constant name.
        return "FlowInstanceFilter(flowInstanceId=" + this.getFlowInstanceId() + ", bizInstId=" + this.getBizInstId() + ", taskCategoryId=" + this.getTaskCategoryId() + ", bizCategoryId=" + this.getBizCategoryId() + ", startUserId=" + this.getStartUserId() + ", notInTaskCategoryIds=" + this.getNotInTaskCategoryIds() + ", terminal=" + this.getTerminal() + ", state=" + this.getState() + ")";
    }
}
