/*
 * Describes one field to excerpt: the source VO field, the target that receives the slice, and the
 * window length.
 */
package com.caldanor.edp.common.component.truncatefield;

/// <summary>
/// 字段截取配置字段实体
/// </summary>
public final class TruncateFieldItem {
    /// <summary>
    /// 被截取的字段（vo字段）
    /// </summary>
    private String truncateField;
    public String getTruncateField() {
        return this.truncateField;
    }

    public void setTruncateField(String truncateField) {
        this.truncateField = truncateField;
    }
    /// <summary>
    /// 将截取值赋值到目标字段（vo字段）
    /// </summary>
    private String targetField;
    /**
     * A null or empty value falls back to the source field.
     */
    public String getTargetField() {
        return this.targetField;
    }

    public void setTargetField(String targetField) {
        this.targetField = targetField;
    }
    /// <summary>
    /// 截取长度
    /// </summary>
    private int truncateLength;
    /**
     * Defaults to 0 when absent from the JSON; source values shorter than this length are left
     * unchanged.
     */
    public int getTruncateLength() {
        return this.truncateLength;
    }

    public void setTruncateLength(int truncateLength) {
        this.truncateLength = truncateLength;
    }
}
