/*
 * Wraps LinqExt.sortThenBy, returning a Stream of rows rather than a List as the plain Sort task
 * does.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;
import java.util.stream.Stream;

public class SortThenBy<R> implements IQdpCallable<R> {

    private List<IQOData> list;
    private String sortType;
    private String sortField;

    public SortThenBy(List<IQOData> list, String sortType, String sortField) {
        this.list = list;
        this.sortType = sortType;
        this.sortField = sortField;
    }

    @Override
    public R call() throws Exception {
        Stream<IQOData> query = LinqExt.sortThenBy(list, sortType, sortField);
        // A Stream can be traversed only once, so whoever receives this value must consume it a
        // single time.
        return (R) query;
    }

}
