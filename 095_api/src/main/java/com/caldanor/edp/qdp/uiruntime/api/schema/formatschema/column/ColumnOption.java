/*
 * Column layout holding the deepest header level and the column list, whose entries may nest child
 * columns through childList.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 列布局选项
 *
 */
@Data
@ToString
@EqualsAndHashCode
public class ColumnOption {
    private int maxLevel; //表头最大层级
    private List<Column> colList; //列集合
}
