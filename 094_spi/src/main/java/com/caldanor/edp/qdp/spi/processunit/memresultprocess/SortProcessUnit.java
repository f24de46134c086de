/*
 * Sorts the context's flat data by the query entity's sort conditions and stores the result back
 * as the context's data.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

 public class SortProcessUnit extends AbstractProcessUnit {
     public SortProcessUnit(IQOManager manager) {
         super(manager, SortProcessUnit.class);
     }

     public SortProcessUnit(IQOManager manager, Class type) {
         super(manager, type);
     }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() {
        if(this.getManagerContext().getAllData()==null){
            return;
        }
        IQOEntity qoEntity  = this.getManagerContext().getQOEntity();
        List<IQOData> datas=this.getManagerContext().getAllData();

        // Only null data returns early; with no conditions or no rows the same list is stored back
        // unsorted.
        if(qoEntity.getSortConditions().size()>0&&datas.size()>0){
            Comparator<IQOData> express=null;
            // The first condition is the main key and each later one breaks ties through
            // thenComparing; a descending condition reverses only its own key. With dept ascending
            // and then amount descending, rows are ordered by dept and, within one dept, with the
            // largest amount first.
            for (int i = 0; i < qoEntity.getSortConditions().size(); i++) {
                SortCondition sort=qoEntity.getSortConditions().get(i);
                if(i==0){
                    if(sort.getSortType()== SortType.Asc){
                        express=LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys());
                    }
                    else{
                        express=LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys()).reversed();
                    }
                }
                else{
                    if(sort.getSortType()== SortType.Asc){
                        express=express.thenComparing(LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys()));
                    }
                    else{
                        express=express.thenComparing(LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys()).reversed());
                    }

                }
            }
            // Stream sorting of a list is stable, so rows that are equal on every condition keep
            // their previous order.
            datas=datas.stream().sorted(express).collect(Collectors.toList());
        }
        this.getManagerContext().setAllData(datas);
    }
}
