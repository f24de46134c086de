/*
 * Extends the shared sort and paging options with criteria for listing drafts: summary text,
 * process and business category, drafter, terminal and a grouping property. Values arrive from
 * JSON through the setters and are read back through the getters unchanged, so an empty string and
 * null stay distinct. equals and hashCode compare the six fields declared here in the same order,
 * and canEqual keeps the comparison symmetric for subclasses.
 */
package com.caldanor.edp.task.filter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are ignored, so clients can send extra fields without failing
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskDraftFilter extends Filter {
    /**
     * 摘要
     */
    private String summary;
    /**
     * 流程分类id
     */
    private String processCategory;
    /**
     * 业务分类id
     */
    private String bizCategory;
    /**
     * 起草人
     */
    private String drafter;
    /**
     * 任务终端标识
     */
    private String terminal;
    /**
     * 分组属性
     */
    private String groupBy;

    public String getSummary() {
        return summary;
    }

    public String getProcessCategory() {
        return processCategory;
    }

    public String getBizCategory() {
        return bizCategory;
    }

    public String getDrafter() {
        return drafter;
    }

    public String getTerminal() {
        return terminal;
    }

    /**
     * Returned exactly as set; it is null when the request names no grouping.
     */
    public String getGroupBy() {
        return groupBy;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setProcessCategory(String processCategory) {
        this.processCategory = processCategory;
    }

    public void setBizCategory(String bizCategory) {
        this.bizCategory = bizCategory;
    }

    public void setDrafter(String drafter) {
        this.drafter = drafter;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskDraftFilter)) return false;
        final TaskDraftFilter other = (TaskDraftFilter) o;
        // Asking the other object lets a subclass that overrides canEqual decline the match, so
        // equality holds the same way in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        // Each string comparison treats null as equal only to null, so a summary of "" and a
        // missing summary make different filters.
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) return false;
        final Object this$processCategory = this.getProcessCategory();
        final Object other$processCategory = other.getProcessCategory();
        if (this$processCategory == null ? other$processCategory != null : !this$processCategory.equals(other$processCategory))
            return false;
        final Object this$bizCategory = this.getBizCategory();
        final Object other$bizCategory = other.getBizCategory();
        if (this$bizCategory == null ? other$bizCategory != null : !this$bizCategory.equals(other$bizCategory))
            return false;
        final Object this$drafter = this.getDrafter();
        final Object other$drafter = other.getDrafter();
        if (this$drafter == null ? other$drafter != null : !this$drafter.equals(other$drafter)) return false;
        final Object this$terminal = this.getTerminal();
        final Object other$terminal = other.getTerminal();
        if (this$terminal == null ? other$terminal != null : !this$terminal.equals(other$terminal)) return false;
        final Object this$groupBy = this.getGroupBy();
        final Object other$groupBy = other.getGroupBy();
        if (this$groupBy == null ? other$groupBy != null : !this$groupBy.equals(other$groupBy)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TaskDraftFilter;
    }

    /**
     * Uses multiplier 59 with null counted as 43, following the same field order as equals, so
     * equal filters always share a hash. With every field null the value goes 102, 6061, 357642,
     * 21100921, and later steps wrap past the int range without harm.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $processCategory = this.getProcessCategory();
        result = result * PRIME + ($processCategory == null ? 43 : $processCategory.hashCode());
        final Object $bizCategory = this.getBizCategory();
        result = result * PRIME + ($bizCategory == null ? 43 : $bizCategory.hashCode());
        final Object $drafter = this.getDrafter();
        result = result * PRIME + ($drafter == null ? 43 : $drafter.hashCode());
        final Object $terminal = this.getTerminal();
        result = result * PRIME + ($terminal == null ? 43 : $terminal.hashCode());
        final Object $groupBy = this.getGroupBy();
        result = result * PRIME + ($groupBy == null ? 43 : $groupBy.hashCode());
        return result;
    }

    /**
     * Prints the six fields declared here; a null value appears as the word null.
     */
    public String toString() {
        return "TaskDraftFilter(summary=" + this.getSummary() + ", processCategory=" + this.getProcessCategory() + ", bizCategory=" + this.getBizCategory() + ", drafter=" + this.getDrafter() + ", terminal=" + this.getTerminal() + ", groupBy=" + this.getGroupBy() + ")";
    }
}
