/*
 * Holds per-cell type data for JSON exchange; @JsonProperty pins the keys isCollapse and isDetails
 * instead of names derived from the Lombok accessors.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class CellType {
    /**
     * 值 类型
     */
    private String typeName;
    /**
     * 是否可折叠
     */
    @JsonProperty("isCollapse")
    private boolean isCollapse;
    /**
     * 层级
     */
    private int level;
    /**
     * 合并行 是否明细行
     */
    @JsonProperty("isDetails")
    private int isDetails;
}
