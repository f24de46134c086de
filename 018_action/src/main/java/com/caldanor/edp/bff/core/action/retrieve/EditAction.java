package com.caldanor.edp.bff.core.action.retrieve;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.action.EditResult;

/**
 * Opens a VO row for editing: retrieves it with a lock on the BE row.
 */
public class EditAction extends AbstractFSAction<EditResult> {
    private final String dataId;

    public EditAction(String dataId) {
        this.dataId = dataId;
    }

    @Override
    protected void execute() {
        RetrieveParam param = new RetrieveParam();
        param.setNeedLock(true);
        EditResult result = new EditResult();
        result.setData(new RetrieveAction(dataId, param).deal(getContext()));
        setResult(result);
    }
}
