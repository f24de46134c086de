package com.caldanor.edp.common.component.common;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.function.Supplier;

/**
 * Runs a BE action for a VO action and hands back its BE row as a row of the VO.
 */
public class VoExtensionAction {
    private final IFSManagerContext context;

    public VoExtensionAction(IFSManagerContext context) {
        this.context = context;
    }

    /**
     * Runs the BE action for the data dataId names (empty for a root) and maps its row to the VO.
     */
    public IEntityData DoAction(String dataId, Supplier<IEntityData> beAction) {
        IEntityData beData = beAction.get();
        if (beData == null) {
            return null;
        }
        IEntityData voData = context.createData();
        context.getDataConvertor().convertFromBEData(beData, voData);
        return voData;
    }
}
