/*
 * Replaces the query result's data with rows that LinqExt.groupBySelect builds from the context's
 * full flat data. Those rows are grouped by the group-summary set's dimensions and carry its
 * indicators. For a tree query, the flat data is first filled from the tree data when it is empty.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;

/**
 * 按指定维度汇总返回
 */
public class ReturnGroupSummaryProcessUnit extends AbstractProcessUnit {
     public ReturnGroupSummaryProcessUnit(IQOManager manager) {
         super(manager, ReturnGroupSummaryProcessUnit.class);
     }

     public ReturnGroupSummaryProcessUnit(IQOManager manager, Class type) {
         super(manager, type);
     }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() {
        // Nothing happens without a group-summary set, its dimension text, or at least one
        // indicator.
        if(this.getManagerContext().getGroupSummarySet()==null||this.getManagerContext().getGroupSummarySet().getDimensions()==null||this.getManagerContext().getGroupSummarySet().getIndicators().size()<1){
            return;
        }
        IQOEntity entity= this.getManagerContext().getQOEntity();
        if(entity.getTreeInfo()==null){
            if(this.getManagerContext().getAllData()==null||this.getManagerContext().getAllData().size()<1){
                return;
            }
            // Dimensions come as one comma-separated string: "dept,year" becomes the fields dept
            // and year, and any spaces stay part of the names.
            this.getManagerContext().getQueryResult().setData(LinqExt.groupBySelect(this.getManagerContext().getAllData(), this.getManagerContext().getGroupSummarySet().getDimensions().split(","), this.getManagerContext().getGroupSummarySet().getIndicators(),entity.getPropertyList()));
        }
        else{
            if(this.getManagerContext().getAllData()==null||this.getManagerContext().getAllData().size()<1){
                if(this.getManagerContext().getAllTreeData()==null||this.getManagerContext().getAllTreeData().size()<1){
                    return;
                }
                // The flattened tree rows are stored in the context, so later units also see them
                // as its full data.
                this.getManagerContext().setAllData(  LinqExt.selectToList( this.getManagerContext().getAllTreeData(),entity.getTreeInfo()));
            }
            this.getManagerContext().getQueryResult().setData(LinqExt.groupBySelect(this.getManagerContext().getAllData(), this.getManagerContext().getGroupSummarySet().getDimensions().split(","), this.getManagerContext().getGroupSummarySet().getIndicators(),entity.getPropertyList()));
        }
    }
}
