/*
 * Hands the grouping to LinqExt once for each subtotal set of the query entity, in order. Flat
 * data is replaced by the rows dynamicGroupBySelect returns, and non-empty tree data by the tree
 * addSubtotal returns, so each pass reads what the previous pass stored.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.SubtotalSet;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.util.List;

/**
 *制定了分组字段，输出每个分组的合计
 */
public class SubtotalProcessUnit extends AbstractProcessUnit {
    public SubtotalProcessUnit(IQOManager manager) {
        super(manager, SubtotalProcessUnit.class);
    }

    public SubtotalProcessUnit(IQOManager manager, Class type) {
        super(manager, type);
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() {
        for (SubtotalSet s : this.getManagerContext().getQOEntity().getSubtotalSets()) {
            subtotalCompute(this.getManagerContext(), s);
        }
    }

    /**
     * Tree info alone picks the branch: without it only the flat data is read and replaced, and
     * with it only the tree data.
     */
    protected void subtotalCompute(IQOManagerContext managerContext, SubtotalSet subtotalSet) {

        List<IQOData> datas = managerContext.getAllData();
        IQOEntity qoEntity  = managerContext.getQOEntity();

        if (qoEntity.getTreeInfo() == null) {
            // toArray fills this array, since it is exactly as long as the field list, and keeps
            // the fields in their order.
            String[] groupbyFields = new String[subtotalSet.getFields().size()];
            List<IQOData> groupdatas = LinqExt.dynamicGroupBySelect(datas, subtotalSet.getFields().toArray(groupbyFields), qoEntity.getPropertyList());
            this.getManagerContext().setAllData(groupdatas);
        } else {
            // Empty tree data skips the call and stays in place.
            if (managerContext.getAllTreeData().size() > 0) {
                String[] keys = new String[subtotalSet.getFields().size()];
                managerContext.setAllTreeData(LinqExt.addSubtotal(managerContext.getAllTreeData(), subtotalSet.getFields().toArray(keys), qoEntity.getPropertyList()));
            }
        }
    }
}
