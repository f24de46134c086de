/*
 * Retrieves the root row with RetrieveAction, then walks down one node per code, matching each
 * step's child by id, and stops with null once a row is missing.
 */
package com.caldanor.edp.bff.core.action.retrieve;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

/**
 * Retrieves one child row of a VO: nodeCodes lead from the root to the child node, hierachyIds
 * are the ids from the root row to the child row.
 */
public class RetrieveChildAction extends AbstractFSAction<IEntityData> {
    private final ArrayList<String> nodeCodes;
    private final ArrayList<String> hierachyIds;
    private final RetrieveParam retrieveParam;

    public RetrieveChildAction(ArrayList<String> nodeCodes, ArrayList<String> hierachyIds, RetrieveParam retrieveParam) {
        this.nodeCodes = nodeCodes;
        this.hierachyIds = hierachyIds;
        this.retrieveParam = retrieveParam;
    }

    @Override
    protected void execute() {
        // hierachyIds needs one more entry than nodeCodes: entry 0 is the root id and entry i+1 is
        // the child id under nodeCodes[i]. Example: nodeCodes [Items] with ids [O1, I7] retrieves
        // O1, then its Items child I7; an empty nodeCodes returns the root row.
        IEntityData data = new RetrieveAction(hierachyIds.get(0), retrieveParam).deal(getContext());
        for (int i = 0; i < nodeCodes.size() && data != null; i++) {
            data = findChild(data, nodeCodes.get(i), hierachyIds.get(i + 1));
        }
        setResult(data);
    }

    private static IEntityData findChild(IEntityData parent, String nodeCode, String childId) {
        // A node code absent from the parent's children throws, unlike a missing child id, which
        // gives null.
        if (parent.getChilds().get(nodeCode) == null) {
            throw new RuntimeException("未找到子节点" + nodeCode);
        }
        for (IEntityData child : parent.getChilds().get(nodeCode)) {
            if (childId.equals(child.getID())) {
                return child;
            }
        }
        return null;
    }
}
