/*
 * Describes one cell edge by a colour string and a LineStyle; null fields are left out of JSON,
 * and GCStyle holds one per side.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 线条
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LineBorder {
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String value) {
        this.color = value;
    }

    private LineStyle style;

    public LineStyle getStyle() {
        return style;
    }

    public void setStyle(LineStyle value) {
        this.style = value;
    }
}
