/*
 * Defers a LinqExt.selectToTree call over a flat row list, a TreeInfo and a sorted flag; call()
 * returns its result unchecked as R.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.TreeInfo;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class SelectToTree<R> implements IQdpCallable<R> {
    private List<IQOData> source; //普通表
    private TreeInfo treeInfo;//树配置信息
    /**
     * Passed through unchanged; its effect is decided entirely inside LinqExt.selectToTree.
     */
    private boolean sorted;

    public SelectToTree(List<IQOData> source, TreeInfo treeInfo, boolean sorted) {
        this.source = source;
        this.treeInfo = treeInfo;
        this.sorted = sorted;
    }


    @Override
    public R call() throws Exception {
        return (R) LinqExt.selectToTree(source,treeInfo,sorted);
    }
}
