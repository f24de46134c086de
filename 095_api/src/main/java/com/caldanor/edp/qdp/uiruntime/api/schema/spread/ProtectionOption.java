package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

/**
 * 表单保护选项
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProtectionOption {
    /**
     * 选中锁定单元格
     */
    private boolean allowSelectLockedCells;
    /**
     * 选中未锁定单元格
     */
    private boolean allowSelectUnlockedCells;
    /**
     * 排序
     */
    private boolean allowSort;
    /**
     * Allows the user to use the “AutoFilter” user interface.
     */
    private boolean allowFilter;
    /**
     * 编辑对象
     */
    private boolean allowEditObjects;
    /**
     * 调整行
     */
    private boolean allowResizeRows;
    /**
     * 调整列
     */
    private boolean allowResizeColumns;

}
