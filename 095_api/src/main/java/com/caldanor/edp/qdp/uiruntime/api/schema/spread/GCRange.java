package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

/**
 * 范围描述对象
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GCRange {
    /**
     * 行
     */
    private int row;
    /**
     * 列
     */
    private int col;
    /**
     * 行数
     */
    private int rowCount;
    /**
     * 列数
     */
    private int colCount;
}
