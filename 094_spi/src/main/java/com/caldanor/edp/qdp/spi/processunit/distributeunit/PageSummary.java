/*
 * Turns a row list, property list and condition string into a single IQOData by way of
 * LinqExt.pageSummary, so R here must be a single-row type rather than a list.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class PageSummary<R> implements IQdpCallable<R> {
    private List<IQOData> datas;
    private List<QOProperty> propertyList;
    private String condition;

    public PageSummary(List<IQOData> datas,List<QOProperty> propertyList,String condition){
        this.datas = datas;
        this.propertyList  = propertyList;
        this.condition = condition;
    }
    @Override
    public R call() throws Exception {
        // The fourth argument is always passed as null from this task.
        IQOData pageData = LinqExt.pageSummary(datas,propertyList,condition,null);
        return (R) pageData;
    }
}
