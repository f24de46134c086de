/*
 * Computes the hierarchy info for a new child in a path-encoded tree, where a node's Path is its
 * parent's Path plus a 4-character base-36 segment. toCreate loads the parent through the supplier
 * and returns a map from CmpUtil's item0 key to a new IPathHierarchyInfo. A leaf parent gets the
 * first segment "0001" and the root record is then retrieved again. Otherwise siblingDataFunc
 * receives a PathDataContext and must return siblings with the largest path first. The new segment
 * is that sibling's last segment plus one.
 */
package com.caldanor.edp.common.component.tree.treecore;

import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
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

public class CreatePathChildLayer {
    private final IStandardLcp standardLcp;
    private final String rootDataId;
    private final String configId = "com.caldanor.edp.common.commonudt.PathHierarchyInfo";
    private final String propName;
    public CreatePathChildLayer(IStandardLcp standardLcp, String rootDataId, String propertyName) {
        this.standardLcp = standardLcp;
        this.rootDataId = rootDataId;
        this.propName = propertyName;
    }
    /**
     * The maximum parent path length, in characters, at which a child may still be added. 36
     * allows nine 4-character segments. Subclasses may override it.
     */
    protected int getPathLength() {
            return 36;
    }
    public HashMap<String,Object> toCreate(Function<PathDataContext,List<IEntityData>> siblingDataFunc, Supplier<IEntityData> retrieveDataSup) {
        // This is the length of one path segment. It is separate from getPathLength, which limits
        // the whole path.
        int pathlength=4;
        HashMap<String,Object> maps=new HashMap<>();
        IEntityData parentNodeData = retrieveDataSup.get();
        Tuple2<IPathHierarchyInfo> parentNodeHierarchyInfo = CmpUtil.setPropertyName(propName).getPropertyInfo2(parentNodeData,IPathHierarchyInfo.class);
        //父节点是否为明细节点
        if (parentNodeHierarchyInfo.item1.getIsDetail())
        {
            //是否超出最大长度
            if (parentNodeHierarchyInfo.item1.getPath().length() >= getPathLength())
            {
                // 业务异常
                throw new BefException("520",String.format("结构不允许超过9级！"), null, ExceptionLevel.Warning);

            }
            // A leaf parent has no children yet, so the empty suffix is ignored and the child path
            // becomes the parent path plus "0001".
            setCreatedChildNodeInfo(parentNodeHierarchyInfo.item0, parentNodeHierarchyInfo.item1, true, "", maps);
            //父节点不再是明细节点，刷新根节点
            parentNodeHierarchyInfo.item1.setIsDetail(false);
            // The record retrieved is rootDataId, not the parent's own ID.
            doRetrieve(rootDataId,new RetrieveParam());

        }
        else//父节点已有子节点，先查找路径最大的兄弟节点数据
        {
            // The context's column name is CmpUtil's item0 key, and its node info is the parent's
            // hierarchy info.
            PathDataContext dataCtx = mappingPathContextData(parentNodeHierarchyInfo.item1, parentNodeHierarchyInfo.item0, pathlength, standardLcp);
            List<IEntityData> siblingNodeDatas = siblingDataFunc.apply(dataCtx);
            String maxSiblingPathSuffix = null;
            if (!siblingNodeDatas.isEmpty())
            {
                // Only the first returned sibling is read. The query must therefore order siblings
                // so the one with the greatest path comes first.
                maxSiblingPathSuffix = getMaxSiblingPathSuffix(pathlength, siblingNodeDatas.get(0));
            }
            else
            {
                // With no siblings, "0000" decodes to 0, so the child gets the base-36 encoding of
                // 1 as its segment.
                maxSiblingPathSuffix = "0000";
            }
            //四位36进制后缀的最大值为zzzz
            if (maxSiblingPathSuffix.length() > 4 || maxSiblingPathSuffix.toLowerCase().equals("zzzz"))
            {
                // The check runs on the existing sibling's suffix, so the sibling at "zzzz" exists
                // but no further child can be added under this parent.
                throw new BefException("520", "当前节点达到最大值!", null, ExceptionLevel.Warning);
            }
            setCreatedChildNodeInfo(parentNodeHierarchyInfo.item0, parentNodeHierarchyInfo.item1, false, maxSiblingPathSuffix, maps);
        }

        return maps;
    }

    /**
     * 生成上下文数据
     */
    private PathDataContext mappingPathContextData(IPathHierarchyInfo curFocusSiblingNodeHierarchyInfo, String pCName, int pathLength, IStandardLcp lcp){
        PathDataContext ctx =new PathDataContext();
        ctx.setPathlength(pathLength);
        ctx.setCurPathNodeInfo(curFocusSiblingNodeHierarchyInfo);
        ctx.setPathColumnName(pCName);
        ctx.setStandardLcp(lcp);

        return ctx;
    }

    private String getMaxSiblingPathSuffix(int pathlength, IEntityData maxPathSiblingNode) {
        IPathHierarchyInfo data = CmpUtil.setPropertyName(propName).getPropertyInfoByInvoke2(maxPathSiblingNode, IPathHierarchyInfo.class);

        String maxSiblingPath = data.getPath();
        // The suffix starts after all ancestor segments. For example, path "00010003" at layer 2
        // gives substring(4), which is "0003". A layer value of 1 keeps the whole path.
        return maxSiblingPath.substring(pathlength * (data.getLayer() - 1));
    }
    /**
     * 设置子节点属性值
     */
    private void setCreatedChildNodeInfo(String columeName,IPathHierarchyInfo parentNodeHierarchyInfo,boolean parentNodeIsDetail,String maxSiblingPathSuffix, HashMap<String,Object> maps){
        // Builds a new PathHierarchyInfo value through the UDT factory. Its layer is one deeper
        // than the parent's, and it is marked as a leaf.
        IPathHierarchyInfo fild=(IPathHierarchyInfo)(UdtManagerUtils.getUdtFactory().createManager("com.caldanor.edp.common.commonudt.PathHierarchyInfo").createDataType());
        if (parentNodeIsDetail)
        {
            fild.setPath(parentNodeHierarchyInfo.getPath() + "0001");
        }
        else
        {
            // Decodes the suffix, adds one and re-encodes it, so "0003" becomes the base-36
            // encoding of 4. The padding of the result is decided by Base36.encode.
            fild.setPath(parentNodeHierarchyInfo.getPath() + Base36.encode(Base36.decode(maxSiblingPathSuffix) + 1));
        }
        fild.setLayer(parentNodeHierarchyInfo.getLayer() + 1);
        fild.setIsDetail(true);
        maps.put(columeName,fild);
    }

    private void doRetrieve(String id,RetrieveParam retrieveParam){
        standardLcp.retrieve(id,retrieveParam);
    }

}
