/*
 * Carries the criteria for looking up task-center registrations: process category, business
 * category, terminal and an enabled flag. It does not extend Filter, so it has no sort or paging
 * options. Jackson fills it through the setters. equals, hashCode and toString cover all four
 * fields, and canEqual keeps equality symmetric for subclasses.
 */
package com.caldanor.edp.task.filter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extra JSON properties are ignored instead of raising a deserialization error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskCenterRegistryFilter {
    /**
     * 流程分类id
     */
    private String processCategory;
    /**
     * 业务分类id
     */
    private String bizCategory;
    /**
     * 任务终端标识
     */
    private String terminal;
    /**
     * 是否启用
     */
    private Boolean enable;

    public String getProcessCategory() {
        return processCategory;
    }

    public String getBizCategory() {
        return bizCategory;
    }

    public String getTerminal() {
        return terminal;
    }

    /**
     * enable is a Boolean object with three states: null when the JSON omits it, TRUE or FALSE.
     * Callers that unbox it must handle null first.
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setProcessCategory(String processCategory) {
        this.processCategory = processCategory;
    }

    public void setBizCategory(String bizCategory) {
        this.bizCategory = bizCategory;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskCenterRegistryFilter)) return false;
        final TaskCenterRegistryFilter other = (TaskCenterRegistryFilter) o;
        if (!other.canEqual(this)) return false;
        final Object this$enable = this.getEnable();
        final Object other$enable = other.getEnable();
        // null equals only null here, so a filter with no enable value never equals one holding
        // FALSE.
        if (this$enable == null ? other$enable != null : !this$enable.equals(other$enable)) return false;
        final Object this$processCategory = this.getProcessCategory();
        final Object other$processCategory = other.getProcessCategory();
        if (this$processCategory == null ? other$processCategory != null : !this$processCategory.equals(other$processCategory))
            return false;
        final Object this$bizCategory = this.getBizCategory();
        final Object other$bizCategory = other.getBizCategory();
        if (this$bizCategory == null ? other$bizCategory != null : !this$bizCategory.equals(other$bizCategory))
            return false;
        final Object this$terminal = this.getTerminal();
        final Object other$terminal = other.getTerminal();
        if (this$terminal == null ? other$terminal != null : !this$terminal.equals(other$terminal)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TaskCenterRegistryFilter;
    }

    /**
     * Uses multiplier 59 with null counted as 43, while Boolean.TRUE and FALSE hash to 1231 and
     * 1237. With every field null the value goes 102, 6061, 357642 and then 21100921.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $enable = this.getEnable();
        result = result * PRIME + ($enable == null ? 43 : $enable.hashCode());
        final Object $processCategory = this.getProcessCategory();
        result = result * PRIME + ($processCategory == null ? 43 : $processCategory.hashCode());
        final Object $bizCategory = this.getBizCategory();
        result = result * PRIME + ($bizCategory == null ? 43 : $bizCategory.hashCode());
        final Object $terminal = this.getTerminal();
        result = result * PRIME + ($terminal == null ? 43 : $terminal.hashCode());
        return result;
    }

    public String toString() {
        return "TaskCenterRegistryFilter(processCategory=" + this.getProcessCategory() + ", bizCategory=" + this.getBizCategory() + ", terminal=" + this.getTerminal() + ", enable=" + this.getEnable() + ")";
    }
}
