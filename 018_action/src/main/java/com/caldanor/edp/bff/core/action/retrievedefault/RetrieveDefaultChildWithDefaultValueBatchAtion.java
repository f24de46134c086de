/*
 * Creates several child rows in one call by handing the RetrieveDefaultParam's VO default values,
 * together with the node path and ancestor IDs, straight to the BFF manager's
 * retrieveDefaultChilds; whatever list it returns becomes the result.
 */
package com.caldanor.edp.bff.core.action.retrievedefault;

import com.caldanor.edp.bff.entity.RetrieveDefaultParam;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

public class RetrieveDefaultChildWithDefaultValueBatchAtion extends AbstractFSAction<ArrayList<IEntityData>> {
    private ArrayList<String> nodeCodes;
    private ArrayList<String> lierachyIds;
    private RetrieveDefaultParam param;


    /**
     * 批量新增子节点节点
     *
     * @param nodeCodes   子节点的nodeCode
     * @param lierachyIds 新增子节点位置之前的IDList
     * @param param       批量新增的参数
     */
    public RetrieveDefaultChildWithDefaultValueBatchAtion(ArrayList<String> nodeCodes, ArrayList<String> lierachyIds, RetrieveDefaultParam param) {
        this.nodeCodes = nodeCodes;
        this.lierachyIds = lierachyIds;
        this.param = param;
    }

    @Override
    protected void execute() {
        ArrayList<IEntityData> data = new ArrayList<IEntityData>();
        // An empty default-value list skips the manager and yields an empty list instead of null.
        if (param.getVoDefaultValues().size() > 0) {
            data = getContext().getBffManager().retrieveDefaultChilds(nodeCodes, lierachyIds, param.getVoDefaultValues());
        }
        setResult(data);
    }
}
