/*
 * Describes a cell's style for JSON exchange: colours, alignment enums, font, format, four
 * LineBorder edges and a nested CellType. Null fields are dropped from JSON, but primitive fields
 * such as locked and textIndent are always written.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 单元格样式
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GCStyle {
    /**
     * 背景色
     */
    private String backColor;
    /**
     * 字体颜色
     */
    private String foreColor;
    /**
     * 水平对齐方式
     */
    @JsonProperty("hAlign")
    private HorizontalAlign hAlign;
    /**
     * 竖直对齐方式
     */
    @JsonProperty("vAlign")
    private VerticalAlign vAlign;
    /**
     * 字体
     */
    private String font;
    /**
     * 显示格式
     */
    private String formatter;

    private LineBorder borderLeft;

    private LineBorder borderTop;

    private LineBorder borderRight;

    private LineBorder borderBottom;

    private boolean locked;

    private int textIndent;

    private boolean tabStop;

    /**
     * Defaults to None, so a new style serializes textDecoration even when it is never set.
     */
    private TextDecorationType textDecoration = TextDecorationType.None;

    private String cellPadding;

    private boolean wordWrap;

    private CellType cellType;
}
