/*
 * Updates a tree keyed by a path code when a node is deleted, in two steps run from execute. It
 * first evicts the shared path-cache entry for the node's parent under a distributed lock. It then
 * marks the parent as a detail node when the sibling lookup finds few enough rows at the deleted
 * node's layer. Construction decides whether the node belongs to a child table. A root node's
 * parent is changed through the standard LCP with a modify change, while a child node's parent is
 * found among the rows held by the parent context and flagged directly.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.common.cache.PathCacheUtil;
import com.caldanor.edp.common.component.common.cache.PathHierarchyCache;
import com.caldanor.edp.common.component.common.cache.PathHierarchyCacheManager;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.lockservice.api.IDistributedLock;
import io.iec.edp.caf.lockservice.api.IDistributedLockFactory;

import java.io.IOException;
import java.time.Duration;
import java.util.Collection;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * @description 删除切面-删除时更新分级码缓存以及父节点是否明细信息
 */
public class DeleteDetermination extends AbstractDetermination {

    /**
     * Held so getStandardLcp and the child-table branches can reach the BE context and its parent
     * context.
     */
    private final IDeterminationContext ctx;
    /**
     * Set to true by getStandardLcp when the BE context has a parent context; it selects the
     * child-table branch in execute and leaves standardLcp null.
     */
    private boolean isChild = false;
    private final IStandardLcp standardLcp;
    /**
     * 分级码属性名
     */
    private String propName;

    /**
     * Both are filled only for root nodes, by getStandardLcp, and go into the cache and lock key;
     * for child nodes they stay null.
     */
    private String configId;
    private String beId;

    /**
     * 构造
     *
     * @param context 上下文
     * @param change  数据包
     */
    public DeleteDetermination(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
        // Must be assigned before getStandardLcp runs, since that method reads ctx to detect a
        // parent context.
        this.ctx = context;
        standardLcp = getStandardLcp();
    }

    /**
     * 构造
     * @param context 上下文
     * @param change 数据包
     * @param propertyName 分级码属性名
     */
    public DeleteDetermination(IDeterminationContext context, IChangeDetail change, String propertyName){
        this(context, change);
        // propName stays null when the two-argument constructor is used, as DeleteDtmAdaptor does.
        this.propName = propertyName;
    }

    /**
     * Returns null for child-table nodes; for root nodes it first records the BE type as configId
     * and the model's metadata ID as beId, then fetches the LCP for that BE type.
     */
    private IStandardLcp getStandardLcp() {
        if (ctx.getBEContext().getParentContext() != null) {
            isChild = true;
            return null;
        }

        String beType = ((IBusinessEntity) getContext().getBENodeEntity()).getBEType();
        this.configId = beType;
        this.beId = getContext().getModelResInfo().getMetaDataId();
        return getContext().getLcp(beType);
    }

    @Override
    public void execute() {
        // Each layer of the path code is taken as four characters: the last four belong to the
        // deleted node and the rest is the parent's path. For example, path 00010002 gives parent
        // path 0001, and a four-character path gives an empty parent path.
        Integer pathLength = 4;
        IEntityData currentNodeData = null;
        // Added rows are read from current data and all others from original data; transaction
        // data is the fallback when that lookup yields null.
        if (getChange().getChangeType() == ChangeType.Added) {
            currentNodeData = getContext().getCurrentData();
        } else {
            currentNodeData = getContext().getOriginalData();
        }
        if (currentNodeData == null) {
            currentNodeData = getContext().getBEContext().getTransactionData();
        }
        Tuple2<IPathHierarchyInfo> currentNodeHierarchyInfo = CmpUtil.setPropertyName(this.propName).getPropertyInfo2(currentNodeData, IPathHierarchyInfo.class);
        // A missing path, or one shorter than a single segment, leaves both the cache and the
        // parent untouched.
        if (currentNodeHierarchyInfo.item1.getPath() == null || currentNodeHierarchyInfo.item1.getPath().length() < pathLength) {
            return;
        }
        String parentPatch = currentNodeHierarchyInfo.item1.getPath().substring(0, currentNodeHierarchyInfo.item1.getPath().length() - pathLength);
        String lockId = null;
        // A top-level node has an empty parent path, so its key uses the segment "0" in place of a
        // parent path; getDimensionInfo may add a dimension to the key.
        if (CmpUtil.strIsNullOrEmpty(parentPatch)) {
            lockId = PathCacheUtil.getPathCacheKey(this.configId, this.beId, "0", getDimensionInfo(currentNodeData));
        } else {
            lockId = PathCacheUtil.getPathCacheKey(this.configId, this.beId, parentPatch, getDimensionInfo(currentNodeData));
        }
        // 先更新缓存
        updateCache(lockId, currentNodeHierarchyInfo.item1, parentPatch);

        // The parent's layer is one less than the node's, so deleting a layer-1 node gives
        // parentLayer 0 and skips the parent update.
        Integer parentLayer = currentNodeHierarchyInfo.item1.getLayer() - 1;
        if (parentLayer > 0) {
            // 父节点是否明细置真
            if (!isChild) {
                // 非从表处理逻辑
                Collection<IEntityData> siblingNodeDatas = getSiblingDatas(currentNodeHierarchyInfo, parentPatch);
                // The root-table query counts rows at the deleted node's layer under the parent
                // path; finding more than one keeps the parent as it is.
                if (siblingNodeDatas.size() > 1) {
                    return;
                }
                modifyRootDetail(currentNodeHierarchyInfo, parentPatch, parentLayer);
            } else {
                // 从表处理逻辑
                if (ctx.getBEContext().getParentContext().getData() == null) {
                    return;
                }
                // Any row at the same layer whose path starts with the parent path keeps the
                // parent unchanged; the threshold here is zero, while the root branch allows one
                // row.
                Collection<IPathHierarchyInfo> siblingNodeDatas = getSiblingDatas(parentPatch, currentNodeHierarchyInfo.item1.getLayer(), p -> p.getPath().startsWith(parentPatch));
                if (siblingNodeDatas.size() > 0) {
                    return;
                }
                modifyChildDetail(parentPatch, parentLayer);
            }
        }
    }

    /**
     * Returns null here; a subclass may override it to supply a dimension value that becomes part
     * of the cache and lock key.
     */
    protected String getDimensionInfo(IEntityData data) {
        return null;
    }

    /**
     * 删除时更新分级码缓存
     * @param lockId 锁ID
     * @param pathHierarchyInfo 当前节点分级码信息
     * @param parentPath 当前节点的父节点分级码
     */
    private void updateCache(String lockId, IPathHierarchyInfo pathHierarchyInfo, String parentPath) {
        // The lock name equals the cache key, so deletions under the same parent and dimension
        // contend for the same lock; it is requested with a 30-second duration.
        IDistributedLockFactory factory = SpringBeanUtils.getBean(IDistributedLockFactory.class);
        IDistributedLock lock = factory.createLock(lockId, Duration.ofSeconds(30));
        if (lock.isAcquired()) {
            try {
                try {
                    String currentPath = pathHierarchyInfo.getPath();
                    PathHierarchyCache cache = PathHierarchyCacheManager.getInstance().getPathHierarchyCache();
                    // The entry is evicted only when the parent path plus the cached value equals
                    // the deleted node's full path. For example, with parent 0001 and cached 0003,
                    // deleting 00010003 evicts it, but deleting 00010002 leaves it in place.
                    if (cache.get(lockId) != null) {
                        String currentPathInCache = cache.get(lockId);
                        if (currentPath.compareTo(parentPath + currentPathInCache) == 0) {
                            cache.evict(lockId);
                        }
                    }
                } catch (Exception e) {
                    throw new CAFRuntimeException("", "GSP_PATHHIERARCHY_CACHE_0001", "加锁时，分级码缓存更新失败！", e, ExceptionLevel.Error, false);
                }
            } finally {
                try {
                    lock.close();
                } catch (IOException e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
        } else {
            throw new CAFRuntimeException("", "GSP_PATHHIERARCHY_CACHE_0002", String.format("分级码资源未获取到ID为%1$s的分布式锁", lockId), null, ExceptionLevel.Error, false);
        }
    }

    /**
     * 修改从表父节点是否明细信息
     *
     * @param parentPatch 父节点分级码前缀
     * @param parentLayer 父节点层级
     */
    private void modifyChildDetail(String parentPatch, Integer parentLayer) {
        // An exact path match at parentLayer picks out the parent among the child collection;
        // IsDetail is set on each returned info object, and no LCP call is made.
        Predicate<IPathHierarchyInfo> infoPathPredicate = p -> p.getPath().equals(parentPatch);
        Collection<IPathHierarchyInfo> parentNodePathInfos = getSiblingDatas(parentPatch, parentLayer, infoPathPredicate);
        for (IPathHierarchyInfo info : parentNodePathInfos) {
            info.setIsDetail(true);
        }
    }

    /**
     * 修改主表父节点是否明细
     *
     * @param currentNodeHierarchyInfo 当前节点分级码信息
     * @param parentPatch              父节点分级码
     * @param parentLayer              父节点层级
     */
    private void modifyRootDetail(Tuple2<IPathHierarchyInfo> currentNodeHierarchyInfo, String parentPatch, Integer parentLayer) {
        Collection<IEntityData> parentNodeDatas = getParentDatas(currentNodeHierarchyInfo, parentPatch, parentLayer);
        for (IEntityData dt : parentNodeDatas) {
            // Parents that the LCP can no longer retrieve are skipped rather than modified.
            if (standardLcp.retrieve(dt.getID()).getData() == null) {
                continue;
            }
            Tuple2<IPathHierarchyInfo> nodeInfo = CmpUtil.setPropertyName(this.propName).getPropertyInfo2(dt, IPathHierarchyInfo.class);
            ModifyChangeDetail change = new ModifyChangeDetail(dt.getID());
            // The change nests a value-object change that sets IsDetail to true under the
            // hierarchy property name (item0), and modify hands it to the LCP.
            getUdtValueObjChange(nodeInfo, change);
            standardLcp.modify(change);
        }
    }

    private void getUdtValueObjChange(Tuple2<IPathHierarchyInfo> nodeInfo, ModifyChangeDetail change) {
        ValueObjModifyChangeDetail nestedChange = new ValueObjModifyChangeDetail();
        nestedChange.getPropertyChanges().put("IsDetail", true);
        change.getPropertyChanges().put(nodeInfo.item0, nestedChange);
    }

    /**
     * 获取兄弟节点数据组
     *
     * @param currentNodeHierarchyInfo 当前节点分级码信息
     * @param parentPatch              父级分级码
     * @return 兄弟节点数据组
     */
    protected Collection<IEntityData> getSiblingDatas(Tuple2<IPathHierarchyInfo> currentNodeHierarchyInfo, String parentPatch) {
        // Queries through the standard LCP for rows at the deleted node's layer under parentPatch;
        // it is protected, so a subclass can replace the sibling lookup.
        return CmpUtil.queryPathNodeDatas(parentPatch, currentNodeHierarchyInfo.item1.getLayer(), currentNodeHierarchyInfo.item0, q -> standardLcp.query(q), null);
    }

    private Collection<IPathHierarchyInfo> getSiblingDatas(String path, Integer layer, Predicate<IPathHierarchyInfo> infoPathPredicate) {
        // Rows of the parent's child collection for this node code are mapped to their hierarchy
        // info and kept only when both the layer test and the caller's path predicate hold.
        Predicate<IPathHierarchyInfo> infoLayerPredicate = p -> p.getLayer() == layer;
        Stream<IPathHierarchyInfo> infoStream = ctx.getBEContext().getParentContext().getData().getChilds().get(ctx.getNodeCode())
                .parallelStream()
                .map(i -> CmpUtil.setPropertyName(this.propName).getPropertyInfoByInvoke2(i, IPathHierarchyInfo.class))
                .filter(infoLayerPredicate.and(infoPathPredicate));
        Objects.requireNonNull(infoStream, "未找到" + path + "的同级分级码，请检查！");
        return infoStream.collect(Collectors.toList());
    }

    /**
     * 获取父级数据组
     *
     * @param currentNodeHierarchyInfo 当前节点分级码信息
     * @param parentPatch              父级路径
     * @param parentLayer              父级层级
     * @return 父级数据组
     */
    protected Collection<IEntityData> getParentDatas(Tuple2<IPathHierarchyInfo> currentNodeHierarchyInfo, String parentPatch, Integer parentLayer) {
        // Uses the same query helper as getSiblingDatas, but asks for rows at parentLayer under
        // parentPatch.
        return CmpUtil.queryPathNodeDatas(parentPatch, parentLayer, currentNodeHierarchyInfo.item0, q -> standardLcp.query(q), null);
    }
}
