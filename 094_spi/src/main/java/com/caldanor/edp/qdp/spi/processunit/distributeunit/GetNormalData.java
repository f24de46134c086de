/*
 * Single-input task: the constructor stores one row list and call() returns whatever list
 * LinqExt.getNormalData builds from it, cast unchecked to R.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class GetNormalData<R> implements IQdpCallable<R> {
    private List<IQOData> list;

    public GetNormalData(List<IQOData> list) {
        this.list = list;
    }

    @Override
    public R call() throws Exception {
        List<IQOData> datas = LinqExt.getNormalData(list);
        return (R) datas;
    }

}
