/*
 * Holds the gridline colour and flags for showing vertical and horizontal gridlines; a null colour
 * is omitted from JSON.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

/**
 * 表格线
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SheetGridlineOption {
    private String color;

    private boolean showVerticalGridline;

    private boolean showHorizontalGridline;
}
