/*
 * Describes how data is laid out on an exported Excel sheet: an optional title and its row, an
 * optional header row, the first data column and row, an optional sum row over named columns, and
 * optional protection of named columns. Each flag and its column list are read independently, so a
 * list may hold entries while its flag is false. Consumers must check the flag, not the list, to
 * decide whether a sum row or protection applies.
 */
package com.caldanor.edp.dataie.entity.tablerule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectOutputRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Excel Sheet表导出规则
 * 1.含标题(bool)
 * 2.标题内容
 * 3.标题所在行
 * 4.字段名所在行
 * 5.含字段名(bool)
 * 6.数据起始列
 * 7.数据起始行
 * 8.含合计行(bool)
 * 9.合计列
 * 10.是否保护(bool)
 * 11.保护列
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExcelSheetOutputRule extends ObjectOutputRule {
    /**
     * 含标题
     */
    @JsonProperty("ContainTitle")
    private boolean containTitle;
    /**
     * 标题内容
     */
    @JsonProperty("TitleContent")
    private String titleContent;
    /**
     * 标题所在行
     */
    @JsonProperty("TitleRow")
    private int titleRow;
    /**
     * 字段名所在行
     */
    @JsonProperty("ColumnNameRow")
    private int columnNameRow;
    /**
     * 含字段名
     */
    @JsonProperty("ContainColumnName")
    private boolean containColumnName;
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
    /**
     * 含合计行
     */
    @JsonProperty("CreatSumRow")
    private boolean creatSumRow;
    /**
     * 合计列
     */
    @JsonProperty("SumCols")
    private List<String> sumCols;
    /**
     * 是否保护
     */
    @JsonProperty("Protected")
    private boolean isProtected;
    /**
     * 保护列
     */
    @JsonProperty("ProtectCols")
    private List<String> protectCols;

    public ExcelSheetOutputRule() {
    }

    /**
     * Scalar keys use the usual missing-key fallbacks: false for flags, 0 for rows and columns,
     * and an empty string for the title text.
     */
    public ExcelSheetOutputRule(JsonNode jsonNode) {
        super(jsonNode);
        containTitle = jsonNode.path("ContainTitle").asBoolean();
        titleContent = jsonNode.path("TitleContent").asText();
        titleRow = jsonNode.path("TitleRow").asInt();
        columnNameRow = jsonNode.path("ColumnNameRow").asInt();
        containColumnName = jsonNode.path("ContainColumnName").asBoolean();
        dataFirstCol = jsonNode.path("DataFirstCol").asInt();
        dataFirstRow = jsonNode.path("DataFirstRow").asInt();
        creatSumRow = jsonNode.path("CreatSumRow").asBoolean();

        // The constructor always creates both column lists, so callers get an empty list, not
        // null, when SumCols or ProtectCols is absent. Each element is stored as text, so a
        // numeric entry such as 3 becomes "3".
        sumCols = new ArrayList<>();
        for (JsonNode jsonNodes:jsonNode.path("SumCols")){
            sumCols.add(jsonNodes.asText());
        }
        isProtected = jsonNode.path("Protected").asBoolean();
        protectCols = new ArrayList<>();
        // Protected columns are collected the same way as sum columns, one text entry per array
        // element, in array order and with duplicates kept.
        for (JsonNode jsonNodes:jsonNode.path("ProtectCols")){
            protectCols.add(jsonNodes.asText());
        }
    }
}
