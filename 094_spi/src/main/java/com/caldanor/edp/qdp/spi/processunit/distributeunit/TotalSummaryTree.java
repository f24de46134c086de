/*
 * Reduces a list of tree nodes and a property list to one IQODataTreeNode through
 * LinqExt.totalSummaryTree, returned on call() as an unchecked R.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class TotalSummaryTree<R> implements IQdpCallable<R> {
    private List<IQODataTreeNode> list;
    private List<QOProperty> props;

    /**
     * Unlike TotalSummary, takes no condition string; only nodes and properties reach LinqExt.
     */
    public TotalSummaryTree(List<IQODataTreeNode> list,List<QOProperty> props){
        this.list = list;
        this.props = props;
    }

    @Override
    public R call() throws Exception {
        IQODataTreeNode sumData = LinqExt.totalSummaryTree(list,props);
        return (R) sumData;
    }
}
