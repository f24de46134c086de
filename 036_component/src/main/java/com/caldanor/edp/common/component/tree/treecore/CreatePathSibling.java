/*
 * Builds the hierarchy value for a new tree node placed beside an existing one and returns it in a
 * map keyed by the path column name. In the non-root case toCreate reads the focus node and splits
 * its path into a parent prefix and a four-character last segment. It then passes a
 * PathDataContext to siblingDataFunc to fetch siblings and takes the largest suffix found.
 * setCreatedSiblingNodeInfo then builds a fresh hierarchy value whose path is the prefix plus that
 * suffix incremented by one, and in the root case the prefix is empty and the layer is 1.
 */
package com.caldanor.edp.common.component.tree.treecore;

import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.component.common.Base36;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.tree.dto.PathDataContext;
import com.caldanor.edp.udt.api.UdtManagerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 描述 - 生成树节点
 * 1. 生成同级节点信息
 */
public class CreatePathSibling {
    private final IStandardLcp standardLcp;

    /**
     * Fixed per instance; when true, toCreate builds a layer-1 path with an empty prefix instead
     * of reading siblings.
     */
    private final Boolean isRoot;

    /**
     * Set on CmpUtil before every read, so each hierarchy lookup targets this property.
     */
    private final String propName;

    /**
     * UDT config id whose manager creates the empty hierarchy value filled in by
     * setCreatedSiblingNodeInfo.
     */
    private final String configId = "com.caldanor.edp.common.commonudt.PathHierarchyInfo";

    public CreatePathSibling(IStandardLcp standardLcp, Boolean isRoot, String propertyName) {
        this.standardLcp = standardLcp;
        this.isRoot = isRoot;
        this.propName = propertyName;
    }

    /**
     * 生成同级节点数据
     *
     * @param siblingDataFunc 同级节点数据
     */
    public <T> HashMap<String, Object> toCreate(Function<PathDataContext, T> siblingDataFunc, Supplier<IEntityData> retrieveDataSup) {
        // Each segment is four characters. Example: a layer-3 node with a 12-character path has a
        // parent prefix of characters 0 to 8, and its suffix starts at 4 * (3 - 1) = 8. A path
        // shorter than four characters makes the substring below throw.
        var pathlength = 4;
        var map = new HashMap<String, Object>();
        var parentPath = "";
        if (!isRoot) {
            IEntityData curFocusSiblingNodeData = retrieveDataSup.get();
            var curFocusSiblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName).<IPathHierarchyInfo>getPropertyInfo2(curFocusSiblingNodeData, IPathHierarchyInfo.class);
            var pathTemp = curFocusSiblingNodeHierarchyInfo.item1.getPath();
            parentPath = pathTemp.substring(0, pathTemp.length() - pathlength);
            var dataCtx = mappingPathContextData(curFocusSiblingNodeHierarchyInfo.item1, curFocusSiblingNodeHierarchyInfo.item0, pathlength, standardLcp);
            // The cast is unchecked, so a function that does not return a list fails here.
            List<IEntityData> siblingDatas = (List<IEntityData>) siblingDataFunc.apply(dataCtx);
            // With no siblings, the focus node's own suffix counts as the largest, so the new node
            // gets that suffix plus one.
            if (siblingDatas.isEmpty()) {
                var pathSuffix = getMaxSiblingPathSuffix(pathlength, curFocusSiblingNodeData);
                setCreatedSiblingNodeInfo(curFocusSiblingNodeHierarchyInfo.item0, parentPath, curFocusSiblingNodeHierarchyInfo.item1.getLayer(), pathSuffix, map);
                return map;
            }
            // Only the first element is read, so siblingDataFunc must order siblings with the
            // largest suffix first.
            var maxSiblingPathSuffix = getMaxSiblingPathSuffix(pathlength, siblingDatas.get(0));
            // A suffix longer than four characters, or zzzz in any letter case, stops creation
            // with warning-level exception 520.
            if (maxSiblingPathSuffix.length() > 4 || maxSiblingPathSuffix.toLowerCase().equals("zzzz")) {
                throw new BefException("520", "分级码达到最大值！", null, ExceptionLevel.Warning);
            }
            setCreatedSiblingNodeInfo(curFocusSiblingNodeHierarchyInfo.item0, parentPath, curFocusSiblingNodeHierarchyInfo.item1.getLayer(), maxSiblingPathSuffix, map);
        } else {
            IEntityData createNodeData = retrieveDataSup.get();
            var siblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName).<IPathHierarchyInfo>getPropertyInfo2(createNodeData, IPathHierarchyInfo.class);
            // Root nodes have no prefix and layer 1; suffix 0000 is incremented to give the path.
            setCreatedSiblingNodeInfo(siblingNodeHierarchyInfo.item0, "", 1, "0000", map);
        }
        return map;
    }

    /**
     * Same as the two-argument overload except at the root, where getMaxSibData supplies an
     * existing root whose whole path is the suffix to increment; a null result falls back to 0000.
     */
    public <T> HashMap<String, Object> toCreate(Function<PathDataContext, T> siblingDataFunc, Supplier<IEntityData> retrieveDataSup, Supplier<IEntityData> getMaxSibData) {
        var pathlength = 4;
        var map = new HashMap<String, Object>();
        var parentPath = "";
        if (!isRoot) {
            IEntityData curFocusSiblingNodeData = retrieveDataSup.get();
            var curFocusSiblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName).<IPathHierarchyInfo>getPropertyInfo2(curFocusSiblingNodeData, IPathHierarchyInfo.class);
            var pathTemp = curFocusSiblingNodeHierarchyInfo.item1.getPath();
            parentPath = pathTemp.substring(0, pathTemp.length() - pathlength);
            var dataCtx = mappingPathContextData(curFocusSiblingNodeHierarchyInfo.item1, curFocusSiblingNodeHierarchyInfo.item0, pathlength, standardLcp);
            List<IEntityData> siblingDatas = (List<IEntityData>) siblingDataFunc.apply(dataCtx);
            if (siblingDatas.isEmpty()) {
                var pathSuffix = getMaxSiblingPathSuffix(pathlength, curFocusSiblingNodeData);
                setCreatedSiblingNodeInfo(curFocusSiblingNodeHierarchyInfo.item0, parentPath, curFocusSiblingNodeHierarchyInfo.item1.getLayer(), pathSuffix, map);
                return map;
            }
            var maxSiblingPathSuffix = getMaxSiblingPathSuffix(pathlength, siblingDatas.get(0));
            if (maxSiblingPathSuffix.length() > 4 || maxSiblingPathSuffix.toLowerCase().equals("zzzz")) {
                throw new BefException("520", "分级码达到最大值！", null, ExceptionLevel.Warning);
            }
            setCreatedSiblingNodeInfo(curFocusSiblingNodeHierarchyInfo.item0, parentPath, curFocusSiblingNodeHierarchyInfo.item1.getLayer(), maxSiblingPathSuffix, map);
        } else {
            IEntityData createNodeData = retrieveDataSup.get();
            var siblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName).<IPathHierarchyInfo>getPropertyInfo2(createNodeData, IPathHierarchyInfo.class);
            var maxSibData = getMaxSibData.get();
            if (maxSibData == null)
                setCreatedSiblingNodeInfo(siblingNodeHierarchyInfo.item0, "", 1, "0000", map);
            else {
                var curFocusSiblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName).<IPathHierarchyInfo>getPropertyInfo2(maxSibData, IPathHierarchyInfo.class);
                setCreatedSiblingNodeInfo(siblingNodeHierarchyInfo.item0, "", 1, curFocusSiblingNodeHierarchyInfo.item1.getPath(), map);
            }
        }
        return map;
    }
    /**
     * 路径参数实体
     */
    private PathDataContext mappingPathContextData(IPathHierarchyInfo curFocusSiblingNodeInfo, String pCName, int pathLength, IStandardLcp lcp) {
        // The context gives siblingDataFunc the segment length, focus node info, column name and
        // LCP it needs to query siblings.
        PathDataContext ctx = new PathDataContext();
        ctx.setPathlength(pathLength);
        ctx.setCurPathNodeInfo(curFocusSiblingNodeInfo);
        ctx.setPathColumnName(pCName);
        ctx.setStandardLcp(lcp);
        return ctx;
    }

    /**
     * 生成同级分级信息
     *
     * @param columnName            分级字段名称
     * @param parentNodePath        父级路径
     * @param nodeLayer             节点层级
     * @param maxSiblingPathSuffix  最大同级码
     * @param hmps                  结果集合
     */
    private void setCreatedSiblingNodeInfo(String columnName, String parentNodePath, int nodeLayer, String maxSiblingPathSuffix, HashMap<String, Object> hmps) {
        // Siblings share the focus node's layer, and the new value is always marked as detail; it
        // replaces any earlier map entry for columnName.
        var fild = (IPathHierarchyInfo) UdtManagerUtils.getUdtFactory().createManager(configId).createDataType();
        fild.setIsDetail(true);
        fild.setLayer(nodeLayer);
        // The suffix is decoded, incremented by one and re-encoded before it is appended to the
        // prefix.
        fild.setPath(parentNodePath + Base36.encode(Base36.decode(maxSiblingPathSuffix) + 1/*当前+ 1*/));
        hmps.put(columnName, fild);
    }

    /**
     * 获取最大同级码
     */
    private String getMaxSiblingPathSuffix(int pathlength, IEntityData maxPathEntityData) {
        // Skips the first layer - 1 segments: layer 1 yields the whole path, layer 2 the text from
        // index 4 on.
        var info = CmpUtil.setPropertyName(propName).<IPathHierarchyInfo>getPropertyInfoByInvoke2(maxPathEntityData, IPathHierarchyInfo.class);
        return info.getPath().substring(pathlength * (info.getLayer() - 1));
    }
}
