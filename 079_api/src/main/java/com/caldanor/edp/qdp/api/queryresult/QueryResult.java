/*
 * Carries what a query returns: the rows, the page information, variables, dynamic columns and
 * enum items, plus a few strings and the row class. Every list and map, and the page object,
 * starts empty rather than null. The setters replace them outright with whatever is passed, null
 * included. clone gives a result whose collections can change without touching the original.
 */
package com.caldanor.edp.qdp.api.queryresult;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rows of one query with their page, variables, dynamic columns and enum items.
 */
public class QueryResult implements IQueryResult, Serializable {
    /**
     * Rows are held by interface, so one result can carry any IQOData implementation; dataClazz is
     * set separately.
     */
    private List<IQOData> data = new ArrayList<>();
    private Pagination pageInfo = new Pagination();
    private HashMap<String, Object> variables = new HashMap<>();
    private List<Column> dynamicCols = new ArrayList<>();
    private String queryInstID;
    private List<ResultEnumItem> resultEnumItems = new ArrayList<>();
    private Class dataClazz;
    private String customFormatScheme;
    private String dropDownOption;

    public List<IQOData> getData() {
        return data;
    }

    public void setData(List<IQOData> datas) {
        data = datas;
    }

    public Pagination getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(Pagination pageInfo) {
        this.pageInfo = pageInfo;
    }

    public HashMap<String, Object> getVariables() {
        return variables;
    }

    public void setVariables(HashMap<String, Object> variables) {
        this.variables = variables;
    }

    public List<Column> getDynamicCols() {
        return dynamicCols;
    }

    public void setDynamicCols(List<Column> dynamicCols) {
        this.dynamicCols = dynamicCols;
    }

    public String getQueryInstID() {
        return queryInstID;
    }

    public void setQueryInstID(String queryInstID) {
        this.queryInstID = queryInstID;
    }

    public List<ResultEnumItem> getResultEnumItems() {
        return resultEnumItems;
    }

    public void setResultEnumItems(List<ResultEnumItem> enumItems) {
        resultEnumItems = enumItems;
    }

    public Class getDataClazz() {
        return dataClazz;
    }

    public void setDataClazz(Class dataClazz) {
        this.dataClazz = dataClazz;
    }

    public String getCustomFormatScheme() {
        return customFormatScheme;
    }

    public void setCustomFormatScheme(String customFormatScheme) {
        this.customFormatScheme = customFormatScheme;
    }

    public String getDropDownOption() {
        return dropDownOption;
    }

    public void setDropDownOption(String dropDownOption) {
        this.dropDownOption = dropDownOption;
    }

    /**
     * A copy with its own lists, sharing the rows.
     */
    public QueryResult clone() {
        try {
            // super.clone copies every field by reference, so pageInfo, dataClazz and the strings
            // stay shared with the original; the four collections are then replaced below.
            QueryResult copy = (QueryResult) super.clone();
            // Each copy constructor needs a non-null source, so a collection set to null through
            // its setter makes clone throw NullPointerException.
            copy.data = new ArrayList<>(data);
            copy.variables = new HashMap<>(variables);
            copy.dynamicCols = new ArrayList<>(dynamicCols);
            copy.resultEnumItems = new ArrayList<>(resultEnumItems);
            return copy;
        } catch (CloneNotSupportedException e) {
            // CloneNotSupportedException is checked, so it is rethrown unchecked and clone
            // declares no exception.
            throw new IllegalStateException(e);
        }
    }
}
