/*
 * Holds the truncation settings parsed from JSON: one match value shared by every field item, and
 * the items to process.
 */
package com.caldanor.edp.common.component.truncatefield;

/// <summary>
/// 字段截取配置类
/// </summary>
public final class TruncateFieldConfig {

    /// <summary>
    /// 截取匹配值
    /// </summary>
    private String truncateValue;
    public String getTruncateValue() {
        return this.truncateValue;
    }

    public void setTruncateValue(String truncateValue) {
        this.truncateValue = truncateValue;
    }
    /// <summary>
    /// 截取字段
    /// </summary>
    private TruncateFieldItem[] truncateFields;
    /**
     * A null or empty array makes checkConfig throw once the match value is non-empty.
     */
    public TruncateFieldItem[] getTruncateFields() {
        return this.truncateFields;
    }

    public void setTruncateFields(TruncateFieldItem[] truncateFields) {
        this.truncateFields = truncateFields;
    }
}
