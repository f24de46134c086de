/*
 * Produces one IQOData from stored rows, properties and a condition via LinqExt.totalSummary,
 * mirroring PageSummary's call shape.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class TotalSummary<R> implements IQdpCallable<R> {
    private List<IQOData> list;
    private List<QOProperty> props;
    private String condition;

    public TotalSummary(List<IQOData> list,List<QOProperty> props,String condition){
        this.list = list;
        this.props = props;
        this.condition = condition;
    }

    @Override
    public R call() throws Exception {
        // As in PageSummary, the fourth argument is fixed to null here.
        IQOData sumData = LinqExt.totalSummary(list,props,condition,null);
        return (R) sumData;
    }
}
