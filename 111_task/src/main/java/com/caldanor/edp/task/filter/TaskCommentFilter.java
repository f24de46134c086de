/*
 * Selects task comments by business instance id or process instance id. Two switches widen the
 * search to history and to retrieved comments. It has no paging options. Jackson fills it through
 * the setters, and equals, hashCode and toString cover all four fields.
 */
package com.caldanor.edp.task.filter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskCommentFilter {
    /**
     * 业务id
     */
    private String bizInstId;
    /**
     * 流程实例id
     */
    private String procInstId;
    /**
     * 是否针对历史数据进行查询，默认为false
     */
    private boolean includeHistory = false;
    /**
     * 是否是获取撤回的任务意见，默认为false
     */
    private boolean includeRetrieve = false;

    public String getBizInstId() {
        return bizInstId;
    }

    public String getProcInstId() {
        return procInstId;
    }

    /**
     * Both flags stay at their initializer when the JSON omits them; being primitives, they are
     * never null.
     */
    public boolean isIncludeHistory() {
        return includeHistory;
    }

    public boolean isIncludeRetrieve() {
        return includeRetrieve;
    }

    public void setBizInstId(String bizInstId) {
        this.bizInstId = bizInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public void setIncludeHistory(boolean includeHistory) {
        this.includeHistory = includeHistory;
    }

    public void setIncludeRetrieve(boolean includeRetrieve) {
        this.includeRetrieve = includeRetrieve;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskCommentFilter)) return false;
        final TaskCommentFilter other = (TaskCommentFilter) o;
        if (!other.canEqual(this)) return false;
        // The cheap primitive checks run before the null-aware string comparisons.
        if (this.isIncludeHistory() != other.isIncludeHistory()) return false;
        if (this.isIncludeRetrieve() != other.isIncludeRetrieve()) return false;
        final Object this$bizInstId = this.getBizInstId();
        final Object other$bizInstId = other.getBizInstId();
        if (this$bizInstId == null ? other$bizInstId != null : !this$bizInstId.equals(other$bizInstId)) return false;
        final Object this$procInstId = this.getProcInstId();
        final Object other$procInstId = other.getProcInstId();
        if (this$procInstId == null ? other$procInstId != null : !this$procInstId.equals(other$procInstId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TaskCommentFilter;
    }

    /**
     * Uses 79 for true, 97 for false and 43 for null, with multiplier 59. With all defaults the
     * value goes 156, 9301, 548802 and then 32379361.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isIncludeHistory() ? 79 : 97);
        result = result * PRIME + (this.isIncludeRetrieve() ? 79 : 97);
        final Object $bizInstId = this.getBizInstId();
        result = result * PRIME + ($bizInstId == null ? 43 : $bizInstId.hashCode());
        final Object $procInstId = this.getProcInstId();
        result = result * PRIME + ($procInstId == null ? 43 : $procInstId.hashCode());
        return result;
    }

    public String toString() {
        return "TaskCommentFilter(bizInstId=" + this.getBizInstId() + ", procInstId=" + this.getProcInstId() + ", includeHistory=" + this.isIncludeHistory() + ", includeRetrieve=" + this.isIncludeRetrieve() + ")";
    }
}
