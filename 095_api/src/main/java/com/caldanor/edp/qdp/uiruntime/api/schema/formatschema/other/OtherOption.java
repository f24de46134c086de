/*
 * Holds the miscellaneous options of a format schema as a Jackson-bound bean: flags for the filter
 * row, caching, zero values, grouping and sums, header sort and cell merging, plus paging, drill
 * levels and tree-building fields. The nested RangeData and the LoadDataType and TreeInfoType
 * enums are read from JSON through their own mappings, with the enums as integer codes. Fields
 * missing from the input keep their initial values: showFilterRow and showHeaderSort start true,
 * the other booleans false, numbers 0 and references null.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.other;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok adds only the accessors not written out below, so the explicit getters and setters are
 * the ones Jackson calls; it also generates equals, hashCode and toString over every field.
 */
@Data
public class OtherOption {
    public boolean isShowFilterRow() {
        return showFilterRow;
    }

    public boolean isDataCache() {
        return dataCache;
    }

    public String getLevel() {
        return level;
    }

    public String getIsDetails() {
        return isDetails;
    }

    public LoadDataType getLoadDataType() {
        return loadDataType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isShowZero() {
        return showZero;
    }

    public boolean isRowGroup() {
        return rowGroup;
    }

    public boolean isColGroup() {
        return colGroup;
    }

    public boolean isRowSum() {
        return rowSum;
    }

    public boolean isColSum() {
        return colSum;
    }

    public RangeData getRangeData() {
        return rangeData;
    }

    public TreeInfoType getTreeInfoType() {
        return treeInfoType;
    }

    public String getPathField() {
        return pathField;
    }

    public int getPathStep() {
        return pathStep;
    }

    public String getIdField() {
        return idField;
    }

    public String getParentField() {
        return parentField;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isShowHeaderSort() {
        return showHeaderSort;
    }

    public boolean isMergeCell() {
        return mergeCell;
    }

    /**
     * 启用搜索条
     */
    private boolean showFilterRow = true;

    /**
     * Starts false, unlike showFilterRow above, so caching stays off unless the input sets it.
     */
    private boolean dataCache;

    /**
     * 汇总到
     */
    private String level;
    /**
     * 下钻到
     */
    @JsonProperty("isDetails")
    private String isDetails;


    /**
     * No initializer, so it stays null when the key is absent; a present integer goes through
     * LoadDataType.get, so an unknown code such as 5 becomes All.
     */
    private LoadDataType loadDataType;
    /**
     * 分页大小
     */
    private int pageSize;

    /**
     * 显示零值
     */
    @JsonProperty("showZero")
    private boolean showZero;

    /**
     * 分组小计
     */
    private boolean rowGroup;

    /**
     * 合计行
     */
    private boolean colGroup;

    /**
     * 分组小计
     */
    private boolean rowSum;

    /**
     * 合计行
     */
    private boolean colSum;

    /**
     * 筛选配置
     */
    private RangeData rangeData;

    /**
     * Also null when absent; an integer code is mapped by TreeInfoType.get, where any code outside
     * 0 to 2 becomes none.
     */
    private TreeInfoType treeInfoType;

    private String pathField;

    /**
     * Defaults to 0 when absent, as pageSize does; neither value is range-checked in this class.
     */
    private int pathStep;

    /**
     * id精确匹配
     */
    @JsonProperty("idField")
    private String idField;

    /**
     * 父id精确匹配
     */
    private String parentField;

    /**
     * 首层是否需要加载子节点
     */
    @JsonProperty("firstLoad")
    private boolean firstLoad;

    /**
     * 首次展开节点
     */
    @JsonProperty("expand")
    private boolean expand;

    /**
     * 表头排序
     */
    @JsonProperty("showHeaderSort")
    private boolean showHeaderSort=true;

    /**
     * Explicitly false, the same as the Java default; the annotation here and on the setter pins
     * the JSON key to mergeCell.
     */
    @JsonProperty("mergeCell")
    private boolean mergeCell=false;


    public void setShowFilterRow(boolean showFilterRow) {
        this.showFilterRow = showFilterRow;
    }

    public void setDataCache(boolean dataCache) {
        this.dataCache = dataCache;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * The key is fixed as isDetails, the same name the String getter getIsDetails yields, so
     * reading and writing share one key.
     */
    @JsonProperty("isDetails")
    public void setIsDetails(String isDetails) {
        this.isDetails = isDetails;
    }

    public void setLoadDataType(LoadDataType loadDataType) {
        this.loadDataType = loadDataType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @JsonProperty("showZero")
    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
    }

    public void setRowGroup(boolean rowGroup) {
        this.rowGroup = rowGroup;
    }

    public void setColGroup(boolean colGroup) {
        this.colGroup = colGroup;
    }

    public void setRowSum(boolean rowSum) {
        this.rowSum = rowSum;
    }

    public void setColSum(boolean colSum) {
        this.colSum = colSum;
    }

    public void setRangeData(RangeData rangeData) {
        this.rangeData = rangeData;
    }

    public void setTreeInfoType(TreeInfoType treeInfoType) {
        this.treeInfoType = treeInfoType;
    }

    public void setPathField(String pathField) {
        this.pathField = pathField;
    }

    public void setPathStep(int pathStep) {
        this.pathStep = pathStep;
    }

    @JsonProperty("idField")
    public void setIdField(String idField) {
        this.idField = idField;
    }

    public void setParentField(String parentField) {
        this.parentField = parentField;
    }

    @JsonProperty("firstLoad")
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    @JsonProperty("expand")
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @JsonProperty("showHeaderSort")
    public void setShowHeaderSort(boolean showHeaderSort) {
        this.showHeaderSort = showHeaderSort;
    }
    @JsonProperty("mergeCell")
    public void setMergeCell(boolean mergeCell) {
        this.mergeCell = mergeCell;
    }
}
