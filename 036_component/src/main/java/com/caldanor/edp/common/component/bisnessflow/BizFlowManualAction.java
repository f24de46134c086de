/*
 * Applies a serialized change set to entities held by the context's manager and returns their
 * updated data. The constructor rejects a null or empty string. execute deserializes it into
 * change details. For each change it makes sure an entity exists under the change's ID, applies
 * the change, then re-reads the entity. The result list follows the order of the changes.
 */
package com.caldanor.edp.common.component.bisnessflow;

import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.List;

public class BizFlowManualAction extends AbstractFSAction<ArrayList<IEntityData>> {
    private String changeDetail;

    public BizFlowManualAction(String changeDetail) {
        if (changeDetail == null || changeDetail.equals("")) {
            throw new RuntimeException("业务流生单传入的变更集为空，请检查。");
        }
        this.changeDetail = changeDetail;
    }

    @Override
    protected void execute() {
        IFSManager manager = this.getContext().getBffManager();
        ArrayList<IEntityData> entityDatas = new ArrayList<>();
        List<IChangeDetail> changes = manager.deserializeChanges(changeDetail);
        for (IChangeDetail change : changes) {
            IEntityData entityData = manager.retrieve(change.getDataID());
            // With no entity under the ID, retrieveDefault is asked for one with that ID before
            // modify runs. Its return value is discarded.
            if (entityData == null) {
                manager.retrieveDefault(change.getDataID());
            }
            manager.modify(change);
            // Read again after modify, so the list holds post-change data rather than the copy
            // fetched above.
            entityDatas.add(this.getContext().getBffManager().retrieve(change.getDataID()));
        }
        this.setResult(entityDatas);
    }
}
