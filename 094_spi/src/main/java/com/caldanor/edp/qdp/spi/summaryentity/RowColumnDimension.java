/*
 * Holds the row, column and tree field name lists together with a tree depth and a detail flag.
 * The lists start empty and have no setters, so callers fill them through the getters.
 */
package com.caldanor.edp.qdp.spi.summaryentity;

import java.util.ArrayList;
import java.util.List;

public class RowColumnDimension {
    /**
     * 树编号
     */
    private List<String> treeField =new ArrayList<>();
    /**
     * Returns the live list, so anything a caller adds here changes this object.
     */
    public List<String>getTreeField(){
        return treeField;
    }

    /**
     * 行维度
     */
    private List<String> rowDimension =new ArrayList<>();
    public List<String>getRowDimension(){
        return rowDimension;
    }

    /**
     * 列维度
     */
    private List<String> columnDimension=new ArrayList<>();
    public List<String>getColumnDimension(){
        return columnDimension;
    }

    /**
     * 树深度
     */
    private int treeLevel;
    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

    /**
     * 数值维度是否细化到明细
     */
    private int isDetail;

    public int getIsDetail() {
        return isDetail;
    }

    public void setIsDetail(int isDetail) {
        this.isDetail = isDetail;
    }
}
