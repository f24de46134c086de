/*
 * Appends one page-summary row to the current page of query results when the entity asks for page
 * sums and has no tree info. The unit keeps a condition string and a per-field precision map,
 * which only the constructors set and which are handed to LinqExt.pageSummary unchanged.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.HashMap;
import java.util.List;

public class PageNumberProcessUnit extends AbstractProcessUnit {
     protected String Condition;

       /**
        * Filled with putAll from the constructor argument; the other constructors leave it empty.
        */
       private HashMap<String,Integer> maxPrecision=new HashMap<>();
       public PageNumberProcessUnit(IQOManager manager) {
           super(manager, PageNumberProcessUnit.class);
           Condition = "";
       }

       public PageNumberProcessUnit(IQOManager manager,String condition) {
           super(manager, PageNumberProcessUnit.class);
           Condition = condition;
       }
    public PageNumberProcessUnit(IQOManager manager,HashMap<String,Integer> _maxPrecision) {
        super(manager, PageNumberProcessUnit.class);
        maxPrecision.putAll(_maxPrecision);
    }
       public PageNumberProcessUnit(IQOManager manager, Class type) {
           super(manager, type);
           Condition = "";
       }

       public PageNumberProcessUnit(IQOManager manager,String condition, Class type) {
           super(manager, type);
           Condition = condition;
       }
    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() {
        IQOEntity qoEntity = this.getManagerContext().getQOEntity();
        if(qoEntity.getIsSumPage()==false){
            return;
        }
        if(qoEntity.getTreeInfo()==null){
            if(this.getManagerContext().getQueryResult().getData().size()<1){
                return;
            }
            // Works on the query result's data, the page being returned, not on the context's full
            // data. The list from LinqExt.getNormalData is stored as the result data first, so the
            // summary is built from that list and then added to the result data.
            List<IQOData> removeAggreRow = LinqExt.getNormalData(this.getManagerContext().getQueryResult().getData());
            this.getManagerContext().getQueryResult().setData(removeAggreRow);

            List<IQOData> datas=  removeAggreRow;
            IQOData pageData= LinqExt.pageSummary(datas, qoEntity.getPropertyList(),Condition,maxPrecision);
            // A null summary adds no row.
            if(pageData!=null){
                this.getManagerContext().getQueryResult().getData().add(pageData);
            }
        }
    }
}
