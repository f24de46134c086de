/*
 * Points a business message at a node by its code, at rows by data ID and at columns by name. The
 * lists are kept as passed in and are null until set.
 */
package com.caldanor.edp.cef.api.message;

import java.util.List;

/**
 * Where a business message points: the node, its data rows and columns.
 */
public class MessageLocation {
    private String nodeCode;
    private List<String> dataIds;
    private List<String> columnNames;

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public List<String> getDataIds() {
        return dataIds;
    }

    public void setDataIds(List<String> dataIds) {
        this.dataIds = dataIds;
    }

    public List<String> getColumnNames() {
        return columnNames;
    }

    public void setColumnNames(List<String> columnNames) {
        this.columnNames = columnNames;
    }
}
