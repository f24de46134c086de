/*
 * Builds a default row one level below the current node of a tree whose rows carry a
 * path-and-layer hierarchy value. execute gives CreatePathChildLayer a lookup for the current
 * node's existing children and getData as the source of the current node. The map it returns goes
 * to lcp.retrieveDefaultChild together with the ids of the current node's owning row, and the
 * resulting row becomes the result. When nodes has one entry, the children are read from the root
 * entity; otherwise they come from the row owning the last table. execute makes no lcp.modify
 * call.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.tree.dto.PathDataContext;
import com.caldanor.edp.common.component.tree.treecore.CreatePathChildLayer;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 根据TreeManager新增一级子节点操作Action构造
 */
public class ChildNodePathHierarchyCreateChildLayerMgrAction extends AbstractManagerAction<IEntityData> {
    private final List<String> nodes;  //节点编号（从父表到子表）
    private final List<String> ids;  //ID表示(从父表ID到子表ID)
    private final IStandardLcp lcp;
    private String propName;//节点路径属性名称

    public ChildNodePathHierarchyCreateChildLayerMgrAction(IBEManagerContext context, List<String> nodes,
                                                           List<String> ids) {
        super(context);
        Objects.requireNonNull(nodes, "nodes");
        Objects.requireNonNull(ids, "ids");
        this.nodes = CmpUtil.convertNodes(getBEManagerContext(), nodes);
        this.ids = ids;
        lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
    }

    public ChildNodePathHierarchyCreateChildLayerMgrAction(IBEManagerContext context, List<String> nodes, List<String> ids, String propertyName) {
        this(context, nodes, ids);
        this.propName = propertyName;
    }

    @Override
    public void execute() {

        // The branches differ only in where the children are read. With two or more nodes they
        // come from the row owning the last table; with one node they come straight from the root
        // entity ids[0].
        if (nodes.size() >= 2) {
            HashMap<String, Object> map = new CreatePathChildLayer(lcp, ids.get(0), this.propName)
                    .toCreate((ctx) -> getChildDatas(ctx), () -> getData());
            // getChildIds drops the current node's id, so the default row lands in the current
            // node's table under the same owning row, filled from map.
            setResult(lcp.retrieveDefaultChild(nodes, getChildIds(), map));
        } else {
            HashMap<String, Object> map = new CreatePathChildLayer(lcp, ids.get(0), this.propName)
                    .toCreate((ctx) -> GetChildNodeDatas(ctx), () -> getData());
            setResult(lcp.retrieveDefaultChild(nodes, getChildIds(), map));
        }
    }

    /**
     * 获取当前节点下一级的子节点数据
     *
     * @param ctx 路径数据上下文
     * @return 下一级子节点数据
     */
    protected List<IEntityData> GetChildNodeDatas(PathDataContext ctx) {
        //查询当前级次所有数据,找最大连号
        String parentPath = ctx.getCurPathNodeInfo().getPath();
        // Children sit one layer below the current node, hence layer + 1.
        return getMaxSiblingDatas(parentPath, ctx.getCurPathNodeInfo().getLayer() + 1);
    }

    protected List<IEntityData> getChildDatas(PathDataContext ctx) {
        String parentPath = ctx.getCurPathNodeInfo().getPath();
        return getCHildMaxSiblingDatas(parentPath, ctx.getCurPathNodeInfo().getLayer() + 1);
    }

    private List<IEntityData> getCHildMaxSiblingDatas(String path, Integer layer) {
        // A child's path starts with its parent's path. The layer test keeps only direct children,
        // so a row with the right prefix two layers down is dropped.
        Predicate<IPathHierarchyInfo> infoPathPredicate = p -> p.getPath() != null && p.getPath().startsWith(path);
        Predicate<IPathHierarchyInfo> infoLayerPredicate = p -> p.getLayer() == layer;

        ArrayList<String> childNodes = getChildNodes();
        ArrayList<String> childIds = getChildIds();

        // Example: nodes [N1, N2, N3] with ids [r, a, b, c] reads row b through [N1, N2] and [r,
        // a, b], then takes its N3 rows, the table holding the current node c. This read goes
        // through the BE manager with a default RetrieveParam.
        IEntityDataCollection childDatas = getBEManagerContext().getBEManager().retrieveChild(childNodes, childIds, new RetrieveParam()).getData().getChilds().get(nodes.get(nodes.size() - 1));
        List<IEntityData> datas = childDatas.parallelStream()
                .filter(i -> {
                    IPathHierarchyInfo info = CmpUtil.setPropertyName(this.propName).getPropertyInfoByInvoke2(i, IPathHierarchyInfo.class);
                    return infoPathPredicate.test(info) && infoLayerPredicate.test(info);
                })
                .sorted(Comparator.comparing(i -> CmpUtil.setPropertyName(this.propName).getPropertyInfoByInvoke2((IEntityData) i, IPathHierarchyInfo.class).getPath()).reversed())
                .collect(Collectors.toList());
        return datas;
    }

    private ArrayList<String> getChildIds() {
        ArrayList<String> idsTemp = new ArrayList<>();
        // Copies all but the last id; an ids list of size 0 or 1 gives an empty list.
        for (int i = 0; i < ids.size() - 1; i++) {
            idsTemp.add(ids.get(i));
        }
        return idsTemp;
    }

    private ArrayList<String> getChildNodes() {
        ArrayList<String> childNodeTemp = new ArrayList<>();
        for (int i = 0; i < nodes.size() - 1; i++) {
            childNodeTemp.add(nodes.get(i));
        }
        return childNodeTemp;
    }

    /**
     * 获取SiblingDatas
     *
     * @param path  父节点路径
     * @param layer 兄弟节点层级
     * @return 按路径倒序排列的兄弟节点数据
     */
    private List<IEntityData> getMaxSiblingDatas(String path, Integer layer) {
        Predicate<IPathHierarchyInfo> infoPathPredicate = p -> p.getPath() != null && p.getPath().startsWith(path);
        Predicate<IPathHierarchyInfo> infoLayerPredicate = p -> p.getLayer() == layer;
        // With one node, nodes[0] is both the first and the last table, so its rows come straight
        // from the root entity ids[0]. For example, nodes [N1] with ids [r, c] reads r's N1 rows.
        IEntityDataCollection childDatas = getBEManagerContext().getBEManager().retrieve(ids.get(0)).getData().getChilds().get(nodes.get(nodes.size() - 1));
        List<IEntityData> datas = childDatas.parallelStream()
                .filter(i -> {
                    IPathHierarchyInfo info = CmpUtil.setPropertyName(this.propName).getPropertyInfoByInvoke2(i, IPathHierarchyInfo.class);
                    return infoPathPredicate.test(info) && infoLayerPredicate.test(info);
                })
                .sorted(Comparator.comparing(i -> CmpUtil.setPropertyName(this.propName).getPropertyInfoByInvoke2((IEntityData) i, IPathHierarchyInfo.class).getPath()).reversed())
                .collect(Collectors.toList());
        return datas;
    }

    private IEntityData getData() {
        // At least one more id than nodes is required, the last being the current node. Equal
        // sizes would name only its owning row.
        if (nodes.size() >= ids.size()) {
            throw new CAFRuntimeException("", "5202", "新增分级码树子级参数不正确，请检查！", null, ExceptionLevel.Warning, true);
        }
        // Reads the current node without a lock; if the row is missing, the action ends with a
        // BefException.
        IEntityData data = lcp.retrieveChild(nodes, ids, new RetrieveParam() {{
            setNeedLock(false);
        }}).getData();
        if (data == null)
            throw new BefException("520", String.format("新增分级码树子级时，未获取当前ID为%1$s的树节点信息，请检查！", ids.get(ids.size() - 1)),
                    null, com.caldanor.edp.bef.entity.exception.ExceptionLevel.Warning);
        return data;
    }


}
