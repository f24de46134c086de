/*
 * Holds rows, group-by field names and properties by reference and, when call() runs, routes them
 * to LinqExt.dynamicGroupBySelectByQryAllDataSrc.
 */
package com.caldanor.edp.qdp.spi.processunit.distributeunit;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.compute.IQdpCallable;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

public class DynamicGroupBySelectByQryAllDataSrc<R> implements IQdpCallable<R> {
    private List<IQOData> list;
    private String[] groupbyFields;
    private List<QOProperty> props;

    /**
     * Arguments are kept as given, not copied, so changes the caller makes to the list or array
     * before call() runs are seen by it.
     */
    public DynamicGroupBySelectByQryAllDataSrc(List<IQOData> list, String[] groupbyFields,List<QOProperty> props) {
        this.list = list;
        this.groupbyFields = groupbyFields;
        this.props=props;
    }

    @Override
    public R call() throws Exception {
        List<IQOData> datas = LinqExt.dynamicGroupBySelectByQryAllDataSrc(list, groupbyFields,props);
        return (R) datas;
    }
}
