/*
 * Queries one level of a parent-ID tree through the BFF manager. The constructors build an
 * EntityFilter that holds the pagination, and execute sets the paging flag on it. execute then
 * reads the tree-structure property info from an entity, so that CmpUtil.queryParentNodeInfo knows
 * which property to filter on. With a dataId it lists that node's children; without one it lists
 * the top level.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.QueryResult;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

public class ParentTreeQuery extends AbstractFSAction<QueryResult> {

    /**
     * Null or empty selects the top-level query in execute.
     */
    private final String dataId;
    private final EntityFilter filter;
    private final Boolean isUsePagination;
    /**
     * Stays null with the three-argument constructor, and is handed to CmpUtil.setPropertyName in
     * both branches before the property lookup.
     */
    private String propName;

    // 普通树查询统一入口
    public ParentTreeQuery(String dataId, boolean isUsePagination, Pagination pagination) {
        this.dataId = dataId;
        this.isUsePagination = isUsePagination;
        filter = new EntityFilter();
        filter.setPagination(pagination);
    }

    /**
     * @param propertyName <b>父子结构实体对象</b> 的树结构字段名称
     */
    public ParentTreeQuery(String dataId, boolean isUsePagination, Pagination pagination, String propertyName) {
        this(dataId,isUsePagination,pagination);
        propName=propertyName;
    }

    @Override
    protected void execute() {
        IFSManager lcp = getContext().getBffManager();
        filter.setIsUsePagination(isUsePagination);
        if (!CmpUtil.strIsNullOrEmpty(dataId)) {
            //情况1、根据父节点ID查询
            //1.1、获取父节点数据
            RetrieveParam parm = new RetrieveParam();
            parm.setNeedLock(false);
            // Read without a lock, because the node is used here only to locate its tree property
            // info.
            IEntityData parentDatas = lcp.retrieve(dataId, parm);
            if (parentDatas == null) {
                throw new RuntimeException(String.format("查询不存在DataId为%S的树结构信息", dataId));
            }
            Tuple2<IParentHierarchyInfo> parentHierarchyInfo = CmpUtil.setPropertyName(propName).getPropertyInfo2(parentDatas, IParentHierarchyInfo.class);
            //获取树结构泛型扩展属性名称及扩展属性
            //1.2、根据父节点ID查询父节点的子节点集合
            setResult(CmpUtil.<QueryResult>queryParentNodeInfo(dataId, parentHierarchyInfo.item0, d -> lcp.query(d), filter));
        } else {
            //情况2、无dataID情况下，直接查询顶层数据
            IEntityData createNodeData = lcp.createData();
            Tuple2<IParentHierarchyInfo> info = CmpUtil.setPropertyName(propName).getPropertyInfo2(createNodeData,IParentHierarchyInfo.class);
            setResult(CmpUtil.<QueryResult>queryParentNodeInfo(null, info.item0, d -> lcp.query(d), filter));
        }
    }
}
