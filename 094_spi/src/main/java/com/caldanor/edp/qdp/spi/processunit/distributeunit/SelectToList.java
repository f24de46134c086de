/*
 * Runs one of two LinqExt operations: selectToList on tree nodes and a TreeInfo, or groupBySelect
 * on rows, keys, an indicator map and properties, depending on which constructor filled the
 * fields.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryentity.TreeInfo;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.HashMap;
import java.util.List;

public class SelectToList<R> implements IQdpCallable<R> {
    private List<IQODataTreeNode> treeNodesList; //树表列表
    private TreeInfo treeInfo;//树配置信息

    //分组配置
    private List<IQOData> qoList;
    private String[] keys;
    private HashMap<String, String> indicators;
    private List<QOProperty> properties;


    /**
     * Leaves all four grouping fields null, which is what steers call() to the tree branch.
     */
    public SelectToList(List<IQODataTreeNode> treeNodesList, TreeInfo treeInfo) {
        this.treeNodesList = treeNodesList;
        this.treeInfo = treeInfo;
    }

    public SelectToList(List<IQOData> qoList,String[] keys, HashMap<String, String> indicators,List<QOProperty> properties){
        this.qoList = qoList;
        this.keys = keys;
        this.indicators = indicators;
        this.properties = properties;
    }

    @Override
    public R call() throws Exception {

        // If the second constructor receives four nulls, this test also picks the tree branch,
        // with the tree fields null.
        if (qoList==null&&keys==null&&indicators==null&&properties==null){
            return (R) LinqExt.selectToList(treeNodesList,treeInfo);
        }
        else {
            return (R) LinqExt.groupBySelect(qoList,keys,indicators,properties);
        }

    }
}
