/*
 * Before a query runs, limits the fetched fields to those of the VO. It builds a blank VO record
 * only to list its property names. Each name is converted to the BE property name through the
 * context's filter convertor, and the result is installed as the query's fields filter.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.dataprocessor.IFilterFieldConvertor;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.action.query.BeforeQueryAction;
import com.caldanor.edp.cef.entity.condition.FieldsFilter;
import com.caldanor.edp.cef.entity.entity.IEntityData;

public class ColumnBeforeQueryActionVOAction extends BeforeQueryAction {

    public ColumnBeforeQueryActionVOAction(QueryContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        //查询时转换为be属性过滤字段
        IFilterFieldConvertor convertor = getContext().getFilterConvertor();
        //声明一个数据，参照根实体的数据建立一个对应的VO数据
        IEntityData data = getContext().createData();
        //建立一个字段拾取器
        FieldsFilter fieldsFilter = new FieldsFilter();
        fieldsFilter.setUseFieldsCondition(true);
        //将VO数据的属性名，转换为BE的属性名
        for (String prpName : data.getPropertyNames()) {
            fieldsFilter.getFilterFields().add(convertor.transFilterField(prpName));
        }
        // Replaces any fields filter already set. The query filter must already exist on the
        // context.
        getQueryContext().getFilter().setFieldsFilter(fieldsFilter);

    }

}
