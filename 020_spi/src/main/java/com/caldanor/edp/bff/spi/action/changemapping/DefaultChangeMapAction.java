/*
 * Turns changes recorded on the inner side into VO changes. execute picks one list of inner
 * changes and keeps only those whose data id belongs to some Lcp in the shared context. Each kept
 * change is converted with the context's change convertor and appended to the target change list.
 * Every registered extension may then adjust modify-type pairs.
 */
package com.caldanor.edp.bff.spi.action.changemapping;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bff.api.dataprocessor.IChangeConvertor;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DefaultChangeMapAction extends ChangeMappingAction {
    public DefaultChangeMapAction(ChangeMapperContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        // With a missing or empty inner change map there is nothing to map, and the target list is
        // left untouched.
        if (getMapContext().getInnerChange() == null || getMapContext().getInnerChange().size() <1) {
            return;
        }

        ArrayList<IChangeDetail> defaultChanges = null;
        // The list under the key "Default" wins; otherwise the first value from the map's iterator
        // is used, so when there are several other keys the choice depends on the map's iteration
        // order.
        if (getMapContext().getInnerChange().containsKey("Default")) {
            defaultChanges = getMapContext().getInnerChange().get("Default");
        } else {
            Iterator<ArrayList<IChangeDetail>> iterator = getMapContext().getInnerChange().values().iterator();
            if (iterator.hasNext()) {
                defaultChanges = iterator.next();
            }
        }
        HashMap<String, IStandardLcp> lcps = getContext().getLcps();
        // Gathers the data ids of all Lcps; a change whose data id is absent is dropped, so with
        // no Lcps or no ids every change is dropped.
        ArrayList<String> dataIds = new ArrayList<>();
        if (lcps != null && lcps.size() > 0) {
            for (IStandardLcp lcp: lcps.values()) {
                dataIds.addAll(lcp.getDataIds());
            }
        }

        if (defaultChanges == null) {
            return;
        }
        IChangeConvertor changeConvertor = getContext().getChangeConvertor();
        for (IChangeDetail defaultChange : defaultChanges) {
            if (dataIds.size() > 0 && dataIds.contains(defaultChange.getDataID())) {
                IChangeDetail voChange = changeConvertor.convertFromBEChange(defaultChange);
                getMapContext().getTargetChange().add(voChange);
                dealExtendMapping(voChange, defaultChange);
            }
        }
    }
    private void dealExtendMapping(IChangeDetail voChange, IChangeDetail beChange) {
        List<IBffManagerExtend> extList = getContext().getExtList();
        if (extList == null || extList.size() < 1) {
            return;
        }
        if (!(voChange instanceof ModifyChangeDetail) || !(beChange instanceof ModifyChangeDetail)) {
            return;
        }
        for (IBffManagerExtend ext : extList) {
            // Only ModifyChangeDetail pairs reach the extensions; other change types are skipped above.
            ext.mapChange2Vo((ModifyChangeDetail) voChange, (ModifyChangeDetail) beChange);
        }

    }
}
