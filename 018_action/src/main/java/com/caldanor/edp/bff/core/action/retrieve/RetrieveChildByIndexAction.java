/*
 * Finds the parent row through RetrieveChildAction using every node code but the last, then cuts
 * one page out of the parent's children under the last code.
 */
package com.caldanor.edp.bff.core.action.retrieve;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveChildResult;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.ArrayList;

/**
 * One page of the child rows of a node: nodeCodes lead from the root to the child node,
 * hierachyIds are the ids from the root row to the parent row.
 */
public class RetrieveChildByIndexAction extends AbstractFSAction<RetrieveChildResult> {
    private final ArrayList<String> nodeCodes;
    private final ArrayList<String> hierachyIds;
    private final Pagination pagination;

    public RetrieveChildByIndexAction(ArrayList<String> nodeCodes, ArrayList<String> hierachyIds, Pagination pagination) {
        this.nodeCodes = nodeCodes;
        this.hierachyIds = hierachyIds;
        this.pagination = pagination;
    }

    @Override
    protected void execute() {
        // nodeCodes needs at least one code, and hierachyIds as many ids as nodeCodes. The parent
        // is read with a fresh RetrieveParam, so the pagination takes no part in the retrieve.
        IEntityData parent = new RetrieveChildAction(new ArrayList<>(nodeCodes.subList(0, nodeCodes.size() - 1)), hierachyIds,
                new RetrieveParam()).deal(getContext());
        if (parent == null) {
            return;
        }
        IEntityDataCollection childs = parent.getChilds().get(nodeCodes.get(nodeCodes.size() - 1));
        // A missing child collection counts as zero rows.
        ArrayList<IEntityData> all = childs == null ? new ArrayList<>() : new ArrayList<>(childs);
        Pagination page = new Pagination();
        page.setPageIndex(pagination.getPageIndex());
        page.setPageSize(pagination.getPageSize());
        page.setTotalCount(all.size());
        // pageIndex counts from 1. Example: 25 rows, index 3, size 10 give from 20 and to 25, so
        // five rows with totalCount 25. With a positive size, an index of 0 or below starts at row
        // 0, and a page past the end comes back empty.
        int from = Math.min(all.size(), Math.max(0, (pagination.getPageIndex() - 1) * pagination.getPageSize()));
        // A size of zero or less drops the upper bound, so the page runs to the last row.
        int to = pagination.getPageSize() <= 0 ? all.size() : Math.min(all.size(), from + pagination.getPageSize());
        RetrieveChildResult result = new RetrieveChildResult();
        result.setResult(new ArrayList<>(all.subList(from, to)));
        result.setPagination(page);
        setResult(result);
    }
}
