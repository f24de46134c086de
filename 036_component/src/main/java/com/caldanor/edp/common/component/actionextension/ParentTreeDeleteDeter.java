/*
 * Marks a parent as a detail node when a deleted row leaves it with few enough children, in a tree
 * where each row names its parent by ID. The constructor decides, through getStandardLcp, whether
 * the node lives in a child table. ExecuteCore then reads the deleted row's original data and its
 * parent ID. For nodes below layer 1, it either queries and updates the parent through the
 * standard LCP (root table) or searches the parent context's child collection (child table).
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

/**
 * @description 共性构件 删除切面
 */
public class ParentTreeDeleteDeter extends AbstractDetermination {

    private final IDeterminationContext ctx;
    // 当前节点是否是从表节点
    private Boolean isChild = false;

    /**
     * Null for child-table nodes, where only the parent context's rows are used.
     */
    private final IStandardLcp lcp;

    // 父子关系的 属性名
    private String propName;

    /**
     * 构造
     * @param context 上下文
     * @param change 数据内容
     */
    public ParentTreeDeleteDeter(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
        // Assigned before getStandardLcp, which reads ctx.
        ctx = context;
        lcp = getStandardLcp();
    }

    /**
     * 构造
     * @param context 上下文
     * @param change 数据内容
     * @param propertyName 父子关系 属性名
     */
    public ParentTreeDeleteDeter(IDeterminationContext context, IChangeDetail change, String propertyName){
        this(context, change);
        this.propName = propertyName;
    }

    @Override
    public void execute() {
        ExecuteCore();
    }

    // 判断是否是从表, 并返回对应标准LCP
    private IStandardLcp getStandardLcp() {
        // A parent context means the node sits in a child table; isChild then routes ExecuteCore
        // to childObjModifySuperiorIsDetail and no LCP is fetched.
        if (ctx.getBEContext().getParentContext() != null) { // 从表
            isChild = true;
            return null;
        }
        String beType = ((IBusinessEntity) getContext().getBENodeEntity()).getBEType();
        return getContext().getLcp(beType);
    }

    public void ExecuteCore() {
        // 当前Data
        IEntityData cNodeData = ctx.getOriginalData();
        if (cNodeData == null) {
            return;
        }

        // 当前节点数据
        Tuple2<IParentHierarchyInfo> cNodeHierarchyInfo = CmpUtil.getPropertyInfoFromData(cNodeData, IParentHierarchyInfo.class);

        // 父节点ID
        String pElement = cNodeHierarchyInfo.item1.getParentElement();
        // A null parent ID marks a top-level node, which has no parent to update.
        if (pElement == null) {
            return;
        }

        // 判断父节点是否明细
        if (cNodeHierarchyInfo.item1.getLayer() > 1) {
            if (!isChild) {
                rootObjModifySuperiorIsDetail(cNodeHierarchyInfo.item0, pElement, lcp);
            } else {
                childObjModifySuperiorIsDetail(pElement);
            }
        }
    }

    /**
     * 从表
     */
    private void childObjModifySuperiorIsDetail(String parentElement) {
        // 父级数据
        IEntityData parentData = ctx.getBEContext().getParentContext().getData();
        if (parentData == null) {
            return;
        }
        // 所有从表数据
        Collection<IEntityData> allChildObjData = parentData.getChilds().get(ctx.getNodeCode());
        // 获取所有兄弟，不算自己
        Collection<IParentHierarchyInfo> infos = getSiblingInfo(parentElement, allChildObjData);
        // Any row still pointing at the same parent ID keeps the parent as it is.
        if (infos.size() > 0) { // 存在兄弟节点 不处理了
            return;
        }
        // 唯一子，修改上级为明细
        IParentHierarchyInfo parentInfo = getParentInfo(parentElement, allChildObjData);
        parentInfo.setIsDetail(true);
    }

    /**
     * 获取父级节点信息
     * @param parentElement 父级节点ID
     * @param siblingNodeDatas 所有从表数据
     * @return 父级节点信息
     */
    private IParentHierarchyInfo getParentInfo(String parentElement, Collection<IEntityData> siblingNodeDatas) {
        // The parent is looked up by ID within the same child collection. If no row has that ID,
        // a NullPointerException with an explanatory message is thrown.
        Optional<IParentHierarchyInfo> info = siblingNodeDatas.parallelStream().filter(i -> i.getID().equals(parentElement))
                .map(p -> CmpUtil.getPropertyInfoFromData(p, IParentHierarchyInfo.class).item1).findFirst();
        Objects.requireNonNull(info.orElse(null), "未找到需要删除的节点的父节点信息，请检查数据库是否存在错误数据！");
        return info.get();
    }

    /**
     * 获取兄弟节点信息
     * @param parentElement 父节点ID
     * @param siblingNodeDatas 所有从表数据
     * @return 兄弟节点信息
     */
    @NotNull
    private Collection<IParentHierarchyInfo> getSiblingInfo(String parentElement, Collection<IEntityData> siblingNodeDatas) {
        // Rows with a null parent ID are excluded, and matching uses equals on the parent ID
        // string.
        return siblingNodeDatas.parallelStream().map(p -> CmpUtil.getPropertyInfoFromData(p, IParentHierarchyInfo.class).item1)
                .filter(i -> i.getParentElement() != null && i.getParentElement().equals(parentElement)).collect(Collectors.toList());
    }

    /**
     * 主表
     * @param cPathHierarchyColumnName 属性名
     * @param parentElement 父类节点ID
     * @param lcp 标准LCP
     */
    private void rootObjModifySuperiorIsDetail(String cPathHierarchyColumnName, String parentElement, IStandardLcp lcp) {
        // A result of one row or none under the parent lets the parent be flagged; two or more
        // leave it unchanged.
        List<IEntityData> siblingNodeDatas = CmpUtil.queryParentNodeInfo(parentElement, cPathHierarchyColumnName, d -> lcp.query(d), null);
        if (siblingNodeDatas.size() <= 1) {
            // If the parent ID cannot be retrieved, nothing is flagged.
            IEntityData pData = lcp.retrieve(parentElement).getData();
            if (pData == null) {
                return;
            }
            // IsDetail is set on the hierarchy info of the retrieved parent data, and the parent
            // is then retrieved again with a new RetrieveParam.
            CmpUtil.getPropertyInfoFromData(pData, IParentHierarchyInfo.class).item1.setIsDetail(true);
            lcp.retrieve(parentElement, new RetrieveParam());
        }
    }
}
