/*
 * Sorts rows through LinqExt.sort on call(), using the stored sort type string and field name; the
 * constructor's list parameter is kept in the qoList field by reference.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class Sort<R> implements IQdpCallable<R> {

    private List<IQOData> qoList;
    private String sortType;
    private String sortField;

    public Sort(List<IQOData> list, String sortType, String sortField) {
        this.qoList = list;
        this.sortType = sortType;
        this.sortField = sortField;
    }

    @Override
    public R call() throws Exception {
        List<IQOData> datas = LinqExt.sort(qoList, sortType, sortField);
        return (R) datas;
    }

}
