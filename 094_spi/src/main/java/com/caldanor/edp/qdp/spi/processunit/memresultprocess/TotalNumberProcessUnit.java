/*
 * Appends a grand-total row to the context's full data, or a total node to its tree data, when the
 * query entity asks for a total. The condition string and the per-field precision map come only
 * from the constructors and are passed to LinqExt.totalSummary. The tree case uses only the
 * property list.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.HashMap;
import java.util.List;

public class TotalNumberProcessUnit extends AbstractProcessUnit {
        protected String condition;

        /**
         * Filled with putAll from the constructor argument; the other constructors leave it empty.
         */
        private HashMap<String,Integer> maxPrecision=new HashMap<>();
        public TotalNumberProcessUnit(IQOManager manager) {
            super(manager, TotalNumberProcessUnit.class);
            condition = "";
        }

        public TotalNumberProcessUnit(IQOManager manager, String condition) {
            super(manager, TotalNumberProcessUnit.class);
            this.condition = condition;
        }

        public TotalNumberProcessUnit(IQOManager manager,HashMap<String,Integer> _maxPrecision) {
            super(manager, PageNumberProcessUnit.class);
            maxPrecision.putAll(_maxPrecision);
        }

        public TotalNumberProcessUnit(IQOManager manager, Class type) {
            super(manager, type);
            condition = "";
        }

        public TotalNumberProcessUnit(IQOManager manager, String condition, Class type) {
            super(manager, type);
            this.condition = condition;
        }
        @Override
        public boolean canExecute() {
            return true;
        }

        @Override
        public void executeAction() {
            IQOEntity qoEntity = this.getManagerContext().getQOEntity();
            if (qoEntity.getIsSumTotal() == false) {
                return;
            }
            if (qoEntity.getTreeInfo() == null) {
                if (this.getManagerContext().getAllData().size() < 1) {
                    return;
                }
                // The total is computed over the list LinqExt.getNormalData returns but added to
                // the context's own data list, which, unlike in the page unit, is not replaced by
                // that list.
                List<IQOData> datas = LinqExt.getNormalData(this.getManagerContext().getAllData());
                IQOData sumData = LinqExt.totalSummary(datas, qoEntity.getPropertyList(), condition, maxPrecision);
                if (sumData != null) {
                    this.getManagerContext().getAllData().add(sumData);
                }
            } else {

                // Empty tree data adds nothing; otherwise the node from totalSummaryTree is always
                // added to the tree data.
                if (this.getManagerContext().getAllTreeData().size() < 1) {
                    return;
                }
                IQODataTreeNode sumData = LinqExt.totalSummaryTree(this.getManagerContext().getAllTreeData(), qoEntity.getPropertyList());
                this.getManagerContext().getAllTreeData().add(sumData);
            }
        }
    }
