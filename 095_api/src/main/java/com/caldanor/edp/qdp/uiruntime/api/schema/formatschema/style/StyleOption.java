/*
 * Font settings for one text region, combining the font enums with size, decoration, color and row
 * height. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.style;

import com.caldanor.edp.qdp.uiruntime.api.schema.spread.TextDecorationType;
import lombok.Data;

@Data
public class StyleOption {
    /**
     * 字体类型
     */
    private FontFamily fontFamily;
    /**
     * 大小
     */
    private int size;
    /**
     * 是否加粗
     */
    private FontWeight fontWeight;
    /**
     * 是否斜体
     */
    private FontStyle fontStyle;
    /**
     * 下划线
     */
    private TextDecorationType textDecoration;
    /**
     * 字体颜色
     */
    private String fontColor;
    /**
     * 表格行高度
     */
    private float rowHeight;
}
