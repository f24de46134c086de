/*
 * Adds a new row one level below the current tree node, in a child table whose rows form a
 * parent-element hierarchy. execute passes the last id to CreateParentChildLayer, with getData as
 * the source of the current node and getMaxSiblingInfo as the lookup for the highest-sequence
 * sibling, and gets back the hierarchy-property change. getModifyChangeDetail creates a default
 * row and wraps that change in one nested change set per table level. The lcp applies the change,
 * and the new row is read back as the result.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.tree.treecore.CreateParentChildLayer;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ChildNodeParentHierarchyCreateChildLayerMgrAction extends AbstractManagerAction<IEntityData> {
    private final List<String> nodes;  //节点编号（从父表到子表）
    private final List<String> ids;  //ID表示(从父表ID到子表ID)
    private final IStandardLcp lcp;
    /**
     * Holds the default row made in getModifyChangeDetail until execute replaces it with the
     * re-read row.
     */
    private IEntityData childData;  //新增的子级
    private String propName;//节点路径属性名称

    public ChildNodeParentHierarchyCreateChildLayerMgrAction(IBEManagerContext context, List<String> nodes, List<String> ids) {
        super(context);
        Objects.requireNonNull(nodes, "nodes");
        Objects.requireNonNull(ids, "ids");
        lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
        this.nodes = CmpUtil.convertNodes(getBEManagerContext(), nodes);
        this.ids = ids;
    }

    public ChildNodeParentHierarchyCreateChildLayerMgrAction(IBEManagerContext context, List<String> nodes, List<String> ids, String propertyName) {
        this(context, nodes, ids);
        this.propName = propertyName;
    }

    @Override
    public void execute() {
        CreateParentChildLayer createParentChildLayer = new CreateParentChildLayer(lcp, ids.get(ids.size() - 1),
                this.propName);
        createParentChildLayer.setMaxSiblingInfoFunc((n, m) -> getMaxSiblingInfo(n, m));
        Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentChildLayer.toCreate(()-> getData());
        ModifyChangeDetail change = this.getModifyChangeDetail(udtChangeDetail);
        lcp.modify(change);
        // Must run before childData is overwritten, because getCurrentData builds its path from
        // the default row's id.
        childData = this.getCurrentData();
        setResult(childData);
    }

    /**
     * 获取增删改changeSet
     *
     * @param udtChangeDetail 节点ChangeSet
     * @return changeSet
     */
    private ModifyChangeDetail getModifyChangeDetail(Tuple2<ValueObjModifyChangeDetail> udtChangeDetail) {
        ModifyChangeDetail change = null;
        ModifyChangeDetail changeTemp = null;
        List<String> idsTemp = new ArrayList<>();
        idsTemp.addAll(ids);
        // When ids has one more entry than nodes, the last id is the current node itself rather
        // than a change-set level, so it is dropped. Only that shape passes retrieveDefultchild.
        if (ids.size() != nodes.size()) idsTemp.remove(ids.size() - 1);
        // Example: with nodes [N1, N2] and ids [r, a, c], the loop visits a and then r. It yields
        // r → N1 → a → N2 → new row, and the new row carries the hierarchy change.
        for (int i = idsTemp.size() - 1; i >= 0; i--) {
            change = new ModifyChangeDetail(ids.get(i));
            if (i == idsTemp.size() - 1) {
                // The default row is created only at the innermost level, which gives that change
                // set its id.
                childData = this.retrieveDefultchild();
                changeTemp = new ModifyChangeDetail(childData.getID());
                changeTemp.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
            }
            // Each pass nests the previous level under this level's row, so the set left after i
            // reaches 0 is rooted at ids[0].
            change.addChildChangeSet(nodes.get(i), changeTemp);
            changeTemp = change;
        }
        return change;
    }

    private IParentHierarchyInfo getMaxSiblingInfo(String parentElement, String cloumName) {
        // Scans every last-table row under the root ids[0] and keeps those whose hierarchy value
        // has the given parent element. It returns the one with the highest sequence; get() throws
        // NoSuchElementException when no row matches.
        return lcp.retrieve(ids.get(0)).getData().getChilds().get(nodes.get(nodes.size() - 1))
                .parallelStream()
                .map(i -> CmpUtil.setPropertyName(propName).getPropertyInfoByInvoke2(i, IParentHierarchyInfo.class))
                .filter(i -> i.getParentElement() != null && i.getParentElement().equals(parentElement))
                .max(Comparator.comparing(i -> i.getSequence()))
                .get();
    }


    /**
     * 新增子级时，获取默认子级信息.
     *
     * @return 默认子级信息.
     */
    private IEntityData retrieveDefultchild() {
        // Exactly one more id than nodes is required, and the extra last id is the current node.
        if (nodes.size() != ids.size() - 1) {
            throw new CAFRuntimeException("", "5202", "传入从表的参数不正确，请检查！", null, ExceptionLevel.Warning, true);
        }
        List<String> idsTemp = new ArrayList<>(ids.size());
        idsTemp.addAll(ids);
        // Dropping the current node's id leaves the path of its owning row, under which the
        // default row is made.
        idsTemp.remove(ids.size() - 1);
        return lcp.retrieveDefaultChild(nodes, idsTemp);
    }

    /**
     * 获取当前传入ids的数据
     *
     * @return 当前节点数据
     */
    private IEntityData getData() {
        // Reads the current node without a lock; if the row is missing, the action stops with a
        // BefException.
        IEntityData data = lcp.retrieveChild(nodes, ids, new RetrieveParam() {{
            setNeedLock(false);
        }}).getData();
        if (data == null)
            throw new BefException("520", String.format("新增父路径信息子级时，获取当前ID为%1$s的树节点信息失败！", ids.get(ids.size() - 1)),
                    null, com.caldanor.edp.bef.entity.exception.ExceptionLevel.Warning);
        return data;
    }

    IEntityData getCurrentData() {
        List<String> fullIds = new ArrayList<>(ids.size());
        fullIds.addAll(ids);
        // Swaps the current node's id for the new row's id, so [r, a, c] becomes [r, a, new].
        fullIds.remove(ids.size() - 1);
        fullIds.add(childData.getID());
        return lcp.retrieveChild(nodes, fullIds, new RetrieveParam() {{
            setNeedLock(false);
        }}).getData();
    }
}
