/*
 * Wraps a subtotal pass over tree nodes as an IQdpCallable; the constructor keeps its three
 * arguments by reference and call() passes them to LinqExt.addSubtotal.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class AddSubtotal<R> implements IQdpCallable<R>{
    private List<IQODataTreeNode> list;
    private String[] keys;
    private List<QOProperty> props;

    public AddSubtotal(List<IQODataTreeNode> list, String[] keys, List<QOProperty> props) {
        this.list = list;
        this.keys = keys;
        this.props = props;
    }

    @Override
    public R call() throws Exception {
        List<IQODataTreeNode> treeNodes = LinqExt.addSubtotal(list, keys, props);
        // The cast is unchecked, so a wrong R surfaces as a ClassCastException only where the
        // caller uses the result.
        return (R) treeNodes;
    }

}
