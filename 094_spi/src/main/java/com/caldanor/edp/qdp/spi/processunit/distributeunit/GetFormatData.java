/*
 * Packages a formatting step over flat rows: the constructor stores the rows, property list and
 * condition string, and call() passes all three to LinqExt.getFormatData and returns its list.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class GetFormatData<R> implements IQdpCallable<R> {
    private List<IQOData> datas;
    private List<QOProperty> propertyList;
    private String condition;
    public GetFormatData(List<IQOData> datas, List<QOProperty> propertyList,String condition){
        this.datas = datas;
        this.propertyList = propertyList;
        this.condition = condition;
    }
    @Override
    public R call() throws Exception {
        List<IQOData> result = LinqExt.getFormatData(datas,propertyList,condition);

        // Unchecked cast; R has to match the List type for callers to read the result.
        return (R) result;
    }
}
