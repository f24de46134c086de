/*
 * Removes child-table rows by handing node codes, hierarchy ids and row ids straight to the LCP
 * deleteChild call.
 */
package com.caldanor.edp.bff.core.action.delete;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bff.spi.AbstractFSAction;

import java.util.List;

public class DeleteChildAction extends AbstractFSAction<VoidActionResult>
{
    //region fields
    private List<String> nodeCodes;
    private List<String> hierachyIdList;
    private List<String> ids;
    //endregion

    public DeleteChildAction(List<String> nodeCodes, List<String> hierachyIdList, List<String> ids) {
        // The lists are kept by reference, so whatever the caller changes before execute runs is
        // what the LCP sees.
        this.nodeCodes = nodeCodes;
        this.hierachyIdList = hierachyIdList;
        this.ids = ids;
    }

    @Override
    protected void execute() {
        // 底部调用LCP层删除子表数据
        getLcp().deleteChild(nodeCodes, hierachyIdList, ids);
    }
}
