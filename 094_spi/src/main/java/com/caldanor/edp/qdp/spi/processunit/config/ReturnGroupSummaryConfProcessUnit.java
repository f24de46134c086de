/*
 * Reshapes the query entity and its data sources for a grouped summary query, based on the
 * context's group summary set. Properties that are neither dimensions nor indicators are removed.
 * Existing group-by and sort settings are cleared, then rebuilt from the dimension list on the
 * entity and, through field mappings, on each data source. Each indicator's aggregation function
 * is finally set on its property.
 */
package com.caldanor.edp.qdp.spi.processunit.config;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.datasrc.FieldMapInfo;
import com.caldanor.edp.qdp.api.datasrc.IQueryDataSrc;
import com.caldanor.edp.qdp.api.datasrc.MapType;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.querymanager.GroupSummarySet;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;

import java.util.Arrays;
import java.util.List;

/**
 * 返回groupSummarySet的配置
 */
public class ReturnGroupSummaryConfProcessUnit extends AbstractProcessUnit {
    public ReturnGroupSummaryConfProcessUnit(IQOManager manager) {
        super(manager, ReturnGroupSummaryConfProcessUnit.class);
    }

    public ReturnGroupSummaryConfProcessUnit(IQOManager manager, Class type) {
        super(manager, type);
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() {
        GroupSummarySet groupSummarySet = getManagerContext().getGroupSummarySet();
        // Nothing changes unless there are dimensions, at least one indicator and at least one
        // data source.
        if (groupSummarySet == null || groupSummarySet.getDimensions() == null
                || groupSummarySet.getIndicators() == null || groupSummarySet.getIndicators().size() < 1
                || getManagerContext().getQueryDataSrcs() == null
                    || getManagerContext().getQueryDataSrcs().size() < 1) {
            return;
        }
        IQOEntity entity = getManagerContext().getQOEntity();
        // Dimensions form a comma-separated list split without trimming. For example, "dept,year"
        // yields dept and year, while "dept, year" yields " year", which matches no field.
        List<String> groupByFields = Arrays.asList(groupSummarySet.getDimensions().split(","));
        // With dimensions dept and year and an indicator on amount, a property named remark is
        // removed, while dept, year and amount stay.
        for (QOProperty p : entity.getPropertyList()) {
            if (!groupByFields.contains(p.getField()) && !groupSummarySet.getIndicators().containsKey(p.getField())) {
                entity.removeProperty(p.getField());
            }
        }
        // Clearing first means the later loop sets grouping and sorting only from the dimensions,
        // with nothing carried over.
        entity.getGroupbyFields().clear();
        entity.getSortConditions().clear();
        for ( IQueryDataSrc ds: getManagerContext().getQueryDataSrcs()) {
            ds.getGroupbyFields().clear();
            ds.getSortConditions().clear();
        }
        // Each dimension, in list order, becomes both a group-by field and a sort condition on the
        // entity.
        for (String field : groupByFields) {
            entity.getGroupbyFields().add(field);
            entity.getSortConditions().add(new SortCondition(field));
            for ( IQueryDataSrc ds: getManagerContext().getQueryDataSrcs()) {
                // Only data sources that map this field take part. A string mapping is used as the
                // source field directly.
                if(ds.getFieldMapping().containsKey(field)){
                    String srcField = "";
                    Object mapping = ds.getFieldMapping().get(field);
                    if (mapping == null) {
                          continue;
                        }
                    if(mapping instanceof String){
                        srcField = (String)mapping;
                    }else if(mapping instanceof FieldMapInfo){
                        FieldMapInfo info = (FieldMapInfo)mapping;
                        // A FieldMapInfo counts only when its map type is Field. Other map types,
                        // null mappings and any other mapping class skip this data source for the
                        // field.
                        if(info.getMapType() == MapType.Field)
                            srcField = info.getValue();
                        else
                            continue;
                    }else{
                        continue;
                    }
                    ds.getGroupbyFields().add(srcField);
                    ds.getSortConditions().add(new SortCondition(srcField));
                }
            }
        }
        // Indicator keys with no matching property are ignored. Each other one gets the
        // indicator's value as its aggregation function.
        for (String key : groupSummarySet.getIndicators().keySet()) {
            QOProperty property = entity.getProperty(key);
            if (property != null)
                property.setAggregationFunction(groupSummarySet.getIndicators().get(key));
        }
    }
}
