/*
 * Holds the sort and paging options that query requests carry, filled from JSON by Jackson and
 * read through plain getters and setters. Subclasses add their own criteria on top of these
 * fields. equals, hashCode and toString all cover the five fields declared here. canEqual is the
 * hook that keeps equality symmetric between this class and its subclasses.
 */
package com.caldanor.edp.task.filter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped during deserialization instead of failing the request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Filter {
    /**
     * 用于排序
     */
    private String ascOrderBy;
    private String descOrderBy;
    /**
     * The primitive paging fields fall back to false and 0 when the JSON omits them, so they are
     * never null.
     */
    private boolean pageable;
    private int pageIndex;
    private int pageSize;

    public String getAscOrderBy() {
        return ascOrderBy;
    }

    public String getDescOrderBy() {
        return descOrderBy;
    }

    public boolean isPageable() {
        return pageable;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAscOrderBy(String ascOrderBy) {
        this.ascOrderBy = ascOrderBy;
    }

    public void setDescOrderBy(String descOrderBy) {
        this.descOrderBy = descOrderBy;
    }

    public void setPageable(boolean pageable) {
        this.pageable = pageable;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Filter)) return false;
        final Filter other = (Filter) o;
        // Asking the other object lets a subclass that overrides canEqual refuse to equal a plain
        // Filter, so a.equals(b) and b.equals(a) agree. For example, a Filter compared with a
        // FlowInstanceFilter returns false here.
        if (!other.canEqual(this)) return false;
        if (this.isPageable() != other.isPageable()) return false;
        if (this.getPageIndex() != other.getPageIndex()) return false;
        if (this.getPageSize() != other.getPageSize()) return false;
        final Object this$ascOrderBy = this.getAscOrderBy();
        final Object other$ascOrderBy = other.getAscOrderBy();
        if (this$ascOrderBy == null ? other$ascOrderBy != null : !this$ascOrderBy.equals(other$ascOrderBy))
            return false;
        final Object this$descOrderBy = this.getDescOrderBy();
        final Object other$descOrderBy = other.getDescOrderBy();
        if (this$descOrderBy == null ? other$descOrderBy != null : !this$descOrderBy.equals(other$descOrderBy))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Filter;
    }

    /**
     * Folds each field into a running value with multiplier 59, using 79 for true, 97 for false
     * and 43 for null. With all defaults the value goes 1*59+97=156, then 9204, 543036, 32039167
     * and finally 1890310896.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isPageable() ? 79 : 97);
        result = result * PRIME + this.getPageIndex();
        result = result * PRIME + this.getPageSize();
        final Object $ascOrderBy = this.getAscOrderBy();
        result = result * PRIME + ($ascOrderBy == null ? 43 : $ascOrderBy.hashCode());
        final Object $descOrderBy = this.getDescOrderBy();
        result = result * PRIME + ($descOrderBy == null ? 43 : $descOrderBy.hashCode());
        return result;
    }

    public String toString() {
        return "Filter(ascOrderBy=" + this.getAscOrderBy() + ", descOrderBy=" + this.getDescOrderBy() + ", pageable=" + this.isPageable() + ", pageIndex=" + this.getPageIndex() + ", pageSize=" + this.getPageSize() + ")";
    }
}
