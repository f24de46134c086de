/*
 * Runs one RetrieveAction per id on the same context and keeps the non-null rows in id order.
 */
package com.caldanor.edp.bff.core.action.retrieve;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves several VO rows in the order of their ids, leaving out the ones that do not exist.
 */
public class MultiRetrieveAction extends AbstractFSAction<List<IEntityData>> {
    private final ArrayList<String> dataIds;
    private final RetrieveParam retrieveParam;

    public MultiRetrieveAction(ArrayList<String> dataIds, RetrieveParam retrieveParam) {
        this.dataIds = dataIds;
        this.retrieveParam = retrieveParam;
    }

    @Override
    protected void execute() {
        List<IEntityData> result = new ArrayList<>();
        // Example: ids [A, B, C] with B missing give [rowA, rowC], so result positions need not
        // match id positions; a repeated id yields its row twice, and an empty id list gives an
        // empty result.
        for (String dataId : dataIds) {
            IEntityData vmData = new RetrieveAction(dataId, retrieveParam).deal(getContext());
            if (vmData != null) {
                result.add(vmData);
            }
        }
        setResult(result);
    }
}
