/*
 * Adds a row at the same level as the current tree node, in a child table whose rows form a
 * parent-element hierarchy. When ids stop at the table's owning row, it adds a root row instead.
 * execute picks the case and lets CreateParentSibling produce the hierarchy-property change, with
 * retrieveDefaultChildData as its data source and getMaxSiblingData as its sibling lookup. The
 * change is nested per table level, applied through the lcp, and the new row is read back as the
 * result. The isRoot and childNode fields carry the case and the new row between these steps.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.tree.treecore.CreateParentSibling;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class ChildNodeParentHierarchyCreateSiblingMgrAction extends AbstractManagerAction<IEntityData> {
    private final List<String> nodes;  //节点编号（从父表到子表）
    private final List<String> ids;  //ID表示(从父表ID到子表ID)
    private final IStandardLcp lcp;
    private Boolean isRoot = false;
    private IEntityData childNode;
    private String propName;//节点路径属性名称

    public ChildNodeParentHierarchyCreateSiblingMgrAction(IBEManagerContext context, List<String> nodes, List<String> ids) {
        super(context);
        Objects.requireNonNull(nodes, "nodes");
        Objects.requireNonNull(ids, "ids");
        lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
        this.nodes = CmpUtil.convertNodes(getBEManagerContext(), nodes);
        this.ids = ids;
    }

    public ChildNodeParentHierarchyCreateSiblingMgrAction(IBEManagerContext context, List<String> nodes, List<String> ids, String propertyName) {
        this(context, nodes, ids);
        this.propName = propertyName;
    }

    @Override
    public void execute() {
        // Equal counts mean the last id is the row owning the table rather than a node in it, so
        // there is no current node to sit beside.
        if (nodes.size() == ids.size()) isRoot = true;

        CreateParentSibling createParentSibling = new CreateParentSibling(isRoot, this.propName);
        createParentSibling.setSiblingInfoFuc((n, m) -> getMaxSiblingData(n, m));
        Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentSibling.toCreate(() -> retrieveDefaultChildData());

        // getModifyChangeDetail and getLatestData read childNode, and only
        // retrieveDefaultChildData assigns it. That supplier must therefore have run inside
        // toCreate before this point.
        ModifyChangeDetail modifyChangeDetail = getModifyChangeDetail(udtChangeDetail);
        lcp.modify(modifyChangeDetail);
        IEntityData data = getLatestData();
        setResult(data);
    }

    /**
     * 获取最大的兄弟节点信息
     *
     * @param parentElement 父节点标识
     * @param cloumName     子表id属性名称
     * @return 最大的兄弟节点信息
     */
    private IParentHierarchyInfo getMaxSiblingData(String parentElement, String cloumName) {
        List<IParentHierarchyInfo> infos = lcp.retrieve(ids.get(0))
                .getData()
                .getChilds()
                .get(nodes.get(nodes.size() - 1))
                .parallelStream()
                .map(i -> CmpUtil.setPropertyName(propName).getPropertyInfoByInvoke2(i, IParentHierarchyInfo.class))
                .filter(i -> {
                    // A row with no parent element is kept whatever parentElement is asked for, so
                    // such rows are candidates for every parent.
                    if (i.getParentElement() == null) return true;
                    return i.getParentElement().equals(parentElement);
                })
                .collect(Collectors.toList());
        // No candidates returns null. Rows with a null sequence are skipped, and if every
        // candidate has one, null is returned.
        if (infos != null && !infos.isEmpty()) {
            Optional<IParentHierarchyInfo> info = infos.parallelStream()
                    .filter(s-> s.getSequence() != null)
                    .max(Comparator.comparing(i -> i.getSequence()));
            return info.orElse(null);
        }
        return null;
    }


    /**
     * 获取修改后的子节点信息
     *
     * @return 新增后的子节点数据
     */
    private IEntityData getLatestData() {
        List<String> fullIds = new ArrayList<>();
        // In the root case, ids already end at the owning row and the new id is appended, so [r,
        // a] becomes [r, a, new]. Otherwise the current node's id is replaced, so [r, a, c]
        // becomes [r, a, new].
        if (isRoot) {
            fullIds.addAll(ids);
            fullIds.add(childNode.getID());
        } else {
            List<String> idsTemp = getRetrieveDefultChildIds();
            fullIds.addAll(idsTemp);
            fullIds.add(childNode.getID());
        }
        IEntityData data = lcp.retrieveChild(nodes, fullIds, new RetrieveParam() {{
            setNeedLock(false);
        }}).getData();
        return data;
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
        // In the root case every id is a change-set level. Otherwise the last id is the current
        // node and is left out.
        if (ids.size() != nodes.size()) idsTemp.remove(ids.size() - 1);
        // Example: nodes [N1, N2] with ids [r, a] or [r, a, c] both yield r → N1 → a → N2 → new
        // row. The new row carries the property-change pair from CreateParentSibling.
        for (int i = idsTemp.size() - 1; i >= 0; i--) {
            change = new ModifyChangeDetail(ids.get(i));
            if (i == idsTemp.size() - 1) {
                changeTemp = new ModifyChangeDetail(childNode.getID());
                changeTemp.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
            }
            // Wrapping from the innermost level outward leaves change rooted at ids[0] when the
            // loop ends.
            change.addChildChangeSet(nodes.get(i), changeTemp);
            changeTemp = change;
        }
        return change;
    }

    /**
     * 获取新增默认子值
     *
     * @return 根节点时为默认子级数据，否则为当前节点数据
     */
    private IEntityData retrieveDefaultChildData() {
        if (isRoot) {
            // The default row is created under the full ids and is also the data handed to
            // CreateParentSibling.
            childNode = lcp.retrieveDefaultChild(nodes, ids);
            return childNode;
        } else {
            // The current node is read without a lock and returned. The new row is created under
            // the current node's owning row, which makes the two siblings.
            IEntityData data = lcp.retrieveChild(nodes, ids, new RetrieveParam() {{
                setNeedLock(false);
            }}).getData();
            if (data == null)
                throw new BefException("520", String.format("新增子级时，获取当前ID为%1$s的树节点信息失败！", ids.get(ids.size() - 1)),
                        null, ExceptionLevel.Warning);

            List<String> parentIds = getRetrieveDefultChildIds();
            childNode = lcp.retrieveDefaultChild(nodes, parentIds);
            return data;
        }
    }

    @NotNull
    private List<String> getRetrieveDefultChildIds() {
        List<String> idsTemp = new ArrayList<>(ids.size());
        idsTemp.addAll(ids);
        // Drops the current node's id, leaving the path to the row that owns it.
        idsTemp.remove(ids.size() - 1);
        return idsTemp;
    }
}
