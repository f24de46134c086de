/*
 * Manager-side action that builds a new child one layer below an existing path-code tree node.
 * CreatePathChildLayer.toCreate receives two callbacks: one lists the current node's existing
 * children and the other loads the node itself. The map that toCreate returns is turned into the
 * resulting entity by lcp.retrieveDefault. The LCP is resolved once in the constructor from the
 * manager's BE type.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.tree.dto.PathDataContext;
import com.caldanor.edp.common.component.tree.treecore.CreatePathChildLayer;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PathHierarchyCreateChildLayerMgrAction extends AbstractManagerAction<IEntityData> {
    private final String dataID;
    private final IStandardLcp lcp;
    private String propName;

    public PathHierarchyCreateChildLayerMgrAction(IBEManagerContext context, String dataID) {
        super(context);
        // dataID is required: a null value fails here with a NullPointerException naming dataID,
        // instead of later inside retrieve.
        Objects.requireNonNull(dataID, "dataID");
        this.dataID = dataID;
        lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
    }

    public PathHierarchyCreateChildLayerMgrAction(IBEManagerContext context, String dataID, String propertyName) {
        this(context, dataID);
        propName = propertyName;
    }

    @Override
    public void execute() {

        HashMap<String, Object> maps = getCreatePathChildLayer(lcp, dataID, propName).toCreate(ctx -> GetChildNodeDatas(ctx), () -> getData());
        setResult(lcp.retrieveDefault(maps));

    }

    /**
     * Protected factory, so a subclass can supply a different CreatePathChildLayer for the same
     * flow.
     */
    protected CreatePathChildLayer getCreatePathChildLayer(IStandardLcp standardLcp, String rootDataId, String propertyName) {
        return new CreatePathChildLayer(standardLcp, rootDataId, propertyName);

    }

    protected List<IEntityData> GetChildNodeDatas(PathDataContext ctx) {
        // Children sit one layer deeper than the current node, so layer + 1 is queried. For a node
        // at layer 2, the existing layer-3 nodes for its path are fetched page by page.
        return CmpUtil.queryPathNodeDatasWithPage(ctx.getCurPathNodeInfo().getPath(), ctx.getCurPathNodeInfo().getLayer() + 1, ctx.getPathColumnName(), d -> ctx.getStandardLcp().query(d));
    }

    private IEntityData getData() {

        IEntityData data = lcp.retrieve(dataID, new RetrieveParam() {{
            this.setNeedLock(false);
        }}).getData();
        // The retrieve runs without a lock, and a missing node stops creation with a warning-level
        // BefException.
        if (data == null) {
            throw new BefException("520", String.format("新增分级码树子级时，未获取当前ID为%1$s的树节点信息，请检查！", dataID), null, ExceptionLevel.Warning);
        }
        return data;
    }
}
