/*
 * Defers a grouping of flat rows by the given field names to LinqExt.dynamicGroupBySelect, storing
 * the list, field array and properties by reference until call() runs.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class DynamicGroupBySelect<R> implements IQdpCallable<R> {
    private List<IQOData> list;
    private String[] groupbyFields;
    private List<QOProperty> props;

    public DynamicGroupBySelect(List<IQOData> list, String[] groupbyFields,List<QOProperty> props) {
        this.list = list;
        this.groupbyFields = groupbyFields;
        this.props=props;
    }

    @Override
    public R call() throws Exception {
        List<IQOData> datas = LinqExt.dynamicGroupBySelect(list, groupbyFields,props);
        // Unchecked cast to R; the value is always the List returned by LinqExt.
        return (R) datas;
    }
}
