/*
 * Queries the next level of a path-code tree through the BFF manager. With a dataId it loads that
 * node and reads its path and layer from the tree-structure property. It then asks
 * CmpUtil.queryPathNodeDatas for nodes one layer deeper; without a dataId it asks for layer 1 with
 * no path. Paging follows the constructor's filter plus the flag applied in execute.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.QueryResult;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

/**
 * 分级码树查询，获取指定节点的下一级子节点
 */
public class PathTreeQuery extends AbstractFSAction<QueryResult> {
    private String propName;
    private final String dataId;
    /**
     * Created once per instance with the given pagination; execute adds the paging flag to it
     * before querying.
     */
    private final EntityFilter filter;
    private final Boolean isUsePagination;

    public PathTreeQuery(String dataId, boolean isUsePagination, Pagination pagination) {
        this.dataId = dataId;
        this.isUsePagination = isUsePagination;
        filter = new EntityFilter();
        filter.setPagination(pagination);
    }
    /**
     * @param propertyName <b>带分级码树结构实体对象</b> 的树结构字段名称
     */
    public PathTreeQuery(String dataId, boolean isUsePagination, Pagination pagination,String propertyName) {
        this(dataId,isUsePagination,pagination);
        propName=propertyName;
    }
    @Override
    protected void execute() {

        IFSManager lcp = getContext().getBffManager();
        filter.setIsUsePagination(isUsePagination);

        if (!CmpUtil.strIsNullOrEmpty(dataId)) {
            IEntityData datas = getChildNodeDatas(lcp);

            if (datas == null) {
                throw new RuntimeException(String.format("查询不存在DataId为%1$s的树结构信息", dataId));
            }

            // item1 carries the node's path and layer, while item0 is passed on to
            // queryPathNodeDatas unchanged.
            Tuple2<IPathHierarchyInfo> parentNodeHierarchyInfo = CmpUtil.setPropertyName(propName).getPropertyInfo2(datas,IPathHierarchyInfo.class);

            // For a node at layer 2 the query targets layer 3, so the next level down under that
            // path is requested.
            setResult(CmpUtil.queryPathNodeDatas(parentNodeHierarchyInfo.item1.getPath(), parentNodeHierarchyInfo.item1.getLayer() + 1, parentNodeHierarchyInfo.item0, d -> lcp.query(d), filter));
        } else {
            IEntityData createNodeData = lcp.createData();
            Tuple2<IPathHierarchyInfo> info=CmpUtil.setPropertyName(propName).getPropertyInfo2(createNodeData,IPathHierarchyInfo.class);
            // The blank entity only supplies the property info, and a null path with layer 1
            // requests the top level.
            setResult(CmpUtil.queryPathNodeDatas(null, 1, info.item0, d -> lcp.query(d), filter));
        }
    }

    /**
     * Returns the node identified by dataId itself, read without a lock; the result is
     * null-checked by execute.
     */
    private IEntityData getChildNodeDatas(IFSManager lcp) {
        RetrieveParam param = new RetrieveParam();
        param.setNeedLock(false);
        return lcp.retrieve(dataId, param);
    }
}
