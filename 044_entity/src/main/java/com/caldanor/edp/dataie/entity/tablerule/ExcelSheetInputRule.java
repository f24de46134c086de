/*
 * Describes where the data sits on an Excel sheet being imported: whether a header row exists,
 * which row holds it, and the first data column and row. ObjectInputRule reads the shared
 * input-rule keys before these.
 */
package com.caldanor.edp.dataie.entity.tablerule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectInputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Excel Sheet表导入规则
 * 1.含字段名(bool)
 * 2.字段名所在行
 * 3.数据起始列
 * 4.数据起始行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExcelSheetInputRule extends ObjectInputRule {
    /**
     * 含字段名
     */
    @JsonProperty("ContainColumnName")
    private boolean containColumnName;
    /**
     * 字段所在行
     */
    @JsonProperty("ColumnNameRow")
    private int columnNameRow;
    /**
     * 数据起始列
     */
    @JsonProperty("DataFirstCol")
    private int dataFirstCol;
    /**
     * 数据起始行
     */
    @JsonProperty("DataFirstRow")
    private int dataFirstRow;

    public ExcelSheetInputRule() {

    }

    /**
     * Each absent key falls back to false or 0, so an empty node gives a rule with no header and
     * data starting at row 0, column 0. The code here places no range check on these indices.
     */
    public ExcelSheetInputRule(JsonNode jsonNode) {
        super(jsonNode);
        columnNameRow = jsonNode.path("ColumnNameRow").asInt();
        containColumnName = jsonNode.path("ContainColumnName").asBoolean();
        dataFirstCol = jsonNode.path("DataFirstCol").asInt();
        dataFirstRow = jsonNode.path("DataFirstRow").asInt();
    }
}
