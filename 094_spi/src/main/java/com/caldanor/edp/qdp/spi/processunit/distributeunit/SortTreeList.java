/*
 * Defers LinqExt.sortTreeList over a list of tree nodes and a list of SortCondition objects; the
 * constructor stores both by reference and call() returns the resulting node list.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class SortTreeList<R> implements IQdpCallable<R> {
    private List<IQODataTreeNode> treeNodesList; //树表列表
    /**
     * Handed to LinqExt as one list; how several conditions combine is decided there.
     */
    private List<SortCondition> sortConditions;

    public SortTreeList(List<IQODataTreeNode> treeNodesList,List<SortCondition> sortConditions) {
        this.treeNodesList = treeNodesList;
        this.sortConditions = sortConditions;
    }


    @Override
    public R call() throws Exception {
        List<IQODataTreeNode> treeNodes = LinqExt.sortTreeList(treeNodesList,sortConditions);
        return (R) treeNodes;
    }
}
