/*
 * For each child id, builds the full id path and runs RetrieveChildAction, which retrieves the
 * root row again on each call.
 */
package com.caldanor.edp.bff.core.action.retrieve;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

/**
 * Retrieves several child rows under one parent: hierachyIds lead to the parent, dataIds are the
 * child rows; the ones that do not exist are left out.
 */
public class RetrieveChildAndChildAction extends AbstractFSAction<ArrayList<IEntityData>> {
    private final ArrayList<String> nodeCodes;
    private final ArrayList<String> hierachyIds;
    private final ArrayList<String> dataIds;
    private final RetrieveParam retrieveParam;

    public RetrieveChildAndChildAction(ArrayList<String> nodeCodes, ArrayList<String> hierachyIds, ArrayList<String> dataIds,
                                       RetrieveParam retrieveParam) {
        this.nodeCodes = nodeCodes;
        this.hierachyIds = hierachyIds;
        this.dataIds = dataIds;
        this.retrieveParam = retrieveParam;
    }

    @Override
    protected void execute() {
        ArrayList<IEntityData> result = new ArrayList<>();
        for (String dataId : dataIds) {
            // A fresh copy per id keeps hierachyIds unchanged between passes. Example: hierachyIds
            // [O1], nodeCodes [Items] and dataIds [I7, I9] give paths [O1, I7] and [O1, I9], so
            // hierachyIds holds as many ids as nodeCodes has codes.
            ArrayList<String> ids = new ArrayList<>(hierachyIds);
            ids.add(dataId);
            IEntityData child = new RetrieveChildAction(nodeCodes, ids, retrieveParam).deal(getContext());
            // Missing children are dropped, so the result can be shorter than dataIds.
            if (child != null) {
                result.add(child);
            }
        }
        setResult(result);
    }
}
