/*
 * Manager-side action that builds a new sibling of a path-code tree node, or a new top-level node
 * when dataID is null or empty. execute records the root case in isRoot. It then lets
 * CreatePathSibling.toCreate call back into getSiblingDatas for nodes on the same layer and into
 * getData for the reference node. The returned map becomes the result through lcp.retrieveDefault.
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
import com.caldanor.edp.common.component.tree.treecore.CreatePathSibling;

import java.util.HashMap;
import java.util.List;

public class PathHierarchyCreateSiblingMgrAction extends AbstractManagerAction<IEntityData> {
    private final String dataID;
    private final IStandardLcp lcp;
    /**
     * Set only by execute, so getData reports the root case correctly only after execute has run.
     */
    private Boolean isRoot = false;
    private String propName;

    public PathHierarchyCreateSiblingMgrAction(IBEManagerContext context, String dataID) {
        super(context);
        this.dataID = dataID;
        lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
    }

    public PathHierarchyCreateSiblingMgrAction(IBEManagerContext context, String dataID, String propertyName) {
        this(context, dataID);
        propName = propertyName;
    }

    @Override
    public void execute() {

        if (CmpUtil.strIsNullOrEmpty(dataID)) {
            isRoot = true;
        }

        HashMap<String, Object> maps = new CreatePathSibling(lcp, isRoot, propName).toCreate(ctx -> getSiblingDatas(ctx), () -> getData());
        setResult(lcp.retrieveDefault(maps));

    }

    protected List<IEntityData> getSiblingDatas(PathDataContext ctx) {
        // With a path of 00010002 and a path length of 4, the parent path is 0001. The path must
        // be at least that long, or substring throws.
        String parentPath = ctx.getCurPathNodeInfo().getPath().substring(0, ctx.getCurPathNodeInfo().getPath().length() - ctx.getPathlength()); //获取父路径，实现兄弟节点的查询

        // Siblings share the current node's layer, so the layer is passed unchanged here, unlike
        // the child-layer query.
        return CmpUtil.queryPathNodeDatasWithPage(parentPath, ctx.getCurPathNodeInfo().getLayer(), ctx.getPathColumnName(), f -> ctx.getStandardLcp().query(f));
    }

    public IEntityData getData() {
        if (isRoot) {
            // A root has no stored node to retrieve, so a newly created entity is returned as the
            // reference.
            return getBEManagerContext().getBEManager().createData("");
        }

        IEntityData data = lcp.retrieve(dataID, new RetrieveParam() {{
            this.setNeedLock(false);
        }}).getData();

        if (data == null) {
            throw new BefException("520", String.format("新增操作时，未获取当前ID为%1$s的树节点信息，请检查！", dataID), null, ExceptionLevel.Warning);
        }

        return data;
    }
}
