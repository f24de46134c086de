/*
 * Assigns a hierarchy path to a newly added tree node just before it is saved. execute reads the
 * node's path info, derives the parent prefix at 4 characters per layer, and builds a cache key
 * from it. lockAndExecute holds a distributed lock on that key while it seeds a shared
 * path-hierarchy cache with the largest sibling suffix when none is stored. It then writes the
 * parent prefix plus the next base-36 suffix into the node and back into the cache. The
 * constructor resolves the LCP first, which also sets isChild, configId and beId for later steps.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.IBefCallContext;
import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.be.IBENodeEntityContext;
import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.component.common.Base36;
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
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 固定树节点数据保存前联动计算
 */
public class TreeBeforSaveDetermination extends AbstractDetermination {

    //固定树分级码长度
    private final int pathLength = 4;
    /**
     * Assigned before getStandardLcp runs, because that method reads this field.
     */
    private final IDeterminationContext context;

    private String minorStorageKey = "cmp_treebeforsave";

    /**
     * 是否为子表
     */
    private Boolean isChild = false;

    /**
     * Resolved once in the constructor; for a child-table node it is the root entity's LCP. It is
     * used both for the sibling query and for reading the import flag from the BEF context params.
     */
    private final IStandardLcp standardLcp;

    /**
     * Passed to CmpUtil.setPropertyName to choose which property holds the hierarchy info; it
     * stays null when the two-argument constructor is used.
     */
    private String propName;
    /**
     * Only set for root-level nodes in getStandardLcp, so for child tables it stays null when
     * passed into the cache key.
     */
    private String configId;
    private String beId;//构件元数据id


    /**
     * Key in the BEF context params; when its value parses as true, the whole cache is cleared and
     * no path is assigned.
     */
    private static final String DIP_IMPORT_KEY = "DIP_CLASSIFICTION_CODE_IMPORT";

    //构造函数,不指定分级属性编码
    public TreeBeforSaveDetermination(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
        // Must precede the next line, since getStandardLcp dereferences this.context.
        this.context = context;
        this.standardLcp = getStandardLcp();
    }

    //有参构造函数,用于指定分级属性编码
    public TreeBeforSaveDetermination(IDeterminationContext context, IChangeDetail change, String propertyName) {
        // propName is set after LCP resolution, which does not depend on it.
        this(context, change);
        this.propName = propertyName;
    }

    /**
     * Besides returning the LCP, this sets isChild, and for root nodes also configId and beId;
     * these decide later which sibling source and cache key are used.
     */
    private IStandardLcp getStandardLcp() {
        // 子表使用根节点的lcp
        if (context.getBEContext().getParentContext() != null) {
            isChild = true;

            // Walks from the parent context up to the root and uses the root entity's BE type to
            // fetch its LCP.
            String beType = ((IBusinessEntity) getRootBEContext(getContext().getBEContext().getParentContext()).getDataType()).getBEType();
            //BefConfigId
            return getContext().getLcp(beType);
        } else {
            String beType = (((IBusinessEntity) getContext().getBENodeEntity())).getBEType();
            //BefConfigId
            configId = beType;
            this.beId = getContext().getModelResInfo().getMetaDataId();// 元数据id
            return getContext().getLcp(beType);
        }
    }

    @Override
    public void execute() {
        // 拿到当前保存节点的分级信息
        IEntityData currentData = getContext().getCurrentData();
        // Nothing is being saved, so no path is assigned.
        if (currentData == null) {
            return;
        }
        Tuple2<IPathHierarchyInfo> cNodeHierarchyInfo = CmpUtil.setPropertyName(propName).getPropertyInfo2(currentData, IPathHierarchyInfo.class);
        // A node without a path is left untouched, because the parent prefix cannot be derived.
        if (cNodeHierarchyInfo.item1.getPath() == null) {
            return;
        }
        // 根据分级码前一部分寻找父节点，无父节点为根，使用"0"作为父级分级码生成标识
        String parentPath = cNodeHierarchyInfo.item1.getPath().substring(0, pathLength * (cNodeHierarchyInfo.item1.getLayer() - 1));
        String lockId = null;// 以父级分级码生成锁及缓存的标识
        // parentPath is the first 4*(layer-1) characters; e.g. layer 3 with path "000100020005"
        // gives "00010002". A layer-1 node gives an empty prefix, so "0" stands in for the parent
        // in the key.
        if (CmpUtil.strIsNullOrEmpty(parentPath)) {
            lockId = PathCacheUtil.getPathCacheKey(configId, beId, "0", getDimensionInfo(currentData));
        } else {
            lockId = PathCacheUtil.getPathCacheKey(configId, beId, parentPath, getDimensionInfo(currentData));
        }

        // 层级
        Integer layer = cNodeHierarchyInfo.item1.getLayer();

        // 加锁执行
        lockAndExecute(lockId, layer, parentPath, cNodeHierarchyInfo);
    }

    /**
     * 获取此依赖事件的维度信息
     *
     * @param data 当前节点数据
     * @return 维度信息，默认为null
     */
    protected String getDimensionInfo(IEntityData data) {
        // Defaults to null so all nodes share one key space; subclasses can override it to split
        // cache keys and locks further.
        return null;
    }

    private void lockAndExecute(String lockId, Integer layer, String parentPath, Tuple2<IPathHierarchyInfo> cNodeHierarchyInfo) {
        IDistributedLockFactory factory = SpringBeanUtils.getBean(IDistributedLockFactory.class);
        // 加锁时间
        Duration lockDuration = Duration.ofSeconds(30);
        // The lock name is the per-parent cache key, so concurrent saves under the same parent are
        // serialized, while different parents proceed independently.
        IDistributedLock lock = factory.createLock(lockId, lockDuration);
        // 判断锁状态
        if (!lock.isAcquired()) {
            // Thrown before the try block, so a failed acquire neither touches the cache nor
            // reaches the finally close.
            throw new CAFRuntimeException("", "GSP_PATHHIERARCHY_CACHE_0002",
                    String.format("分级码资源未获取到ID为%1$s的分布式锁", lockId), null, ExceptionLevel.Error, false);
        }
        // 检查并重构PathHierarchyCache
        try {
            // A singleton cache shared across saves, keyed by lockId and holding the largest
            // suffix issued under each parent.
            PathHierarchyCache cache = PathHierarchyCacheManager.getInstance().getPathHierarchyCache();
            //分级码覆盖导入时清空缓存并直接返回
            if (isUpdatedPath(cache)) {
                // On an import overwrite, the node keeps the path it arrived with.
                return;
            }
            // 如果集合中无当前父节点的最大分级码记录，则记录
            if (cache.get(lockId) == null) {
                // 当前节点同级数据
                String currnetNodePathInfoSuffix = null;
                List<IEntityData> siblingNodeDatas = null;
                if (!this.isChild) {
                    // Main tables query persisted siblings through the root LCP without auth
                    // checks; the first element of the result is taken as the largest sibling.
                    siblingNodeDatas = CmpUtil.queryPathNodeDatas(parentPath, layer, cNodeHierarchyInfo.item0, (d) -> standardLcp.queryWithoutAuthInfo(d), null);
                } else {
                    siblingNodeDatas = getSiblingDatas(parentPath, layer);
                }
                // 跟新分级码存储区域
                if (siblingNodeDatas == null || siblingNodeDatas.size() <= 0) {
                    // With no siblings, the node's own suffix seeds the cache; e.g. path
                    // "00010003" at layer 2 gives "0003".
                    currnetNodePathInfoSuffix = cNodeHierarchyInfo.item1.getPath().substring(pathLength * (cNodeHierarchyInfo.item1.getLayer() - 1));// 当前节点分级码后缀
                    // 更新分级码存表并返回是否需要跟新分级码数据
                    if(upDateTreePathCache(lockId, currnetNodePathInfoSuffix, cache)){
                        // The cache entry was absent just above, so this write normally succeeds
                        // and returns here, leaving the first node under a parent with its own
                        // suffix.
                        return;
                    }
                    // 当前保存节点与最大分级码比较并赋值更新
                    compareAndUpdateData(cNodeHierarchyInfo.item1, parentPath, lockId, cache);
                } else {
                    // With siblings present, the first one's suffix seeds the cache. The current
                    // node then receives the value one above it.
                    Tuple2<IPathHierarchyInfo> siblingMaxNode = CmpUtil.setPropertyName(propName).getPropertyInfo2(siblingNodeDatas.get(0), IPathHierarchyInfo.class);
                    currnetNodePathInfoSuffix = siblingMaxNode.item1.getPath().substring(pathLength * (siblingMaxNode.item1.getLayer() - 1));// 取最大子节点后缀
                    // 更新分级码存表
                    upDateTreePathCache(lockId, currnetNodePathInfoSuffix, cache);
                    // 当前保存节点与最大分级码比较并赋值更新
                    compareAndUpdateData(cNodeHierarchyInfo.item1, parentPath, lockId, cache);
                }
            } else {
                // The cache already tracks this parent, so the stored suffix is just advanced.
                compareAndUpdateData(cNodeHierarchyInfo.item1, parentPath, lockId, cache);
            }
        } catch (Exception e) {
            // Any failure inside the lock, including a null cache value hitting Base36.decode,
            // surfaces as this error.
            throw new CAFRuntimeException("", "GSP_PATHHIERARCHY_CACHE_0001", "加锁时，分级码缓存更新失败！", e, ExceptionLevel.Error, false);
        } finally {
            // 释放锁
            try {
                // Runs on early returns too, so the lock is released on every path after
                // acquisition.
                lock.close();
            } catch (IOException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

    /**
    分级码覆盖导入时清空分级码缓存
     **/
    private boolean isUpdatedPath(PathHierarchyCache cache){
        // A missing key means no import, so the normal path assignment continues.
        if(!this.standardLcp.getBefContext().getParams().containsKey(DIP_IMPORT_KEY)){
            return false;
        }
        Object data=this.standardLcp.getBefContext().getParams().get(DIP_IMPORT_KEY);
        // Any value whose string form equals "true", ignoring case, triggers the reset.
        if(Boolean.parseBoolean(data.toString())){
            // Clears every parent's entry, not only this key, so later saves reseed from stored
            // siblings.
            cache.clear();//固定数分级码覆盖导入后，固定数分级码缓存全部失效
            return true;
        }
        return false;
    }

    /**
     * 更新存表并赋值分级码
     *
     * @param cNodeHierarchyInfo
     * @param parentPath
     * @param minorStorageKey
     * @param currnetNodePathInfoSuffix
     */
    private void compareAndUpdateData(IPathHierarchyInfo cNodeHierarchyInfo, String parentPath, String minorStorageKey, String currnetNodePathInfoSuffix, IBefCallContext callContext) {
        // Reads the largest suffix from the call context and compares it lexicographically with
        // the given suffix. When it is not smaller, it assigns prefix plus the next value (child
        // nodes only if their path is empty). In both branches the stored suffix advances by one.
        String storagePatchSuffix = (String) callContext.getData(minorStorageKey);
        if (storagePatchSuffix.compareTo(currnetNodePathInfoSuffix) >= 0) {

            // 字典顺序比较
            String maxSiblingPathSuffixAddOne = Base36.encode(Base36.decode(storagePatchSuffix) + 1);// 转10进制并加一编码返回36进制

            if (!isChild) {
                // 主表处理
                cNodeHierarchyInfo.setPath(parentPath + maxSiblingPathSuffixAddOne);
            } else {
                // 子表处理
                if (cNodeHierarchyInfo.getPath() == null || cNodeHierarchyInfo.getPath().isEmpty()) {
                    cNodeHierarchyInfo.setPath(parentPath + maxSiblingPathSuffixAddOne);
                }
            }

            // 更新存表
            callContext.setData(minorStorageKey, maxSiblingPathSuffixAddOne);
        } else {
            // 存表中的后缀小于当前节点分级码后缀
            if (!isChild) {
                // 主表处理
                String maxSiblingPathSuffixAddOne = Base36.encode(Base36.decode(storagePatchSuffix) + 1);// 转10进制并加一编码返回36进制
                callContext.setData(minorStorageKey, maxSiblingPathSuffixAddOne);
            } else {
                // 子表处理
                String maxSiblingPathSuffixAddOne = Base36.encode(Base36.decode(storagePatchSuffix) + 1);// 转10进制并加一编码返回36进制
                callContext.setData(minorStorageKey, maxSiblingPathSuffixAddOne);
            }
        }
    }

    /**
     * 基于缓存中的分级码更新存表并赋值
     *
     * @param cNodeHierarchyInfo
     * @param parentPath
     * @param minorStorageKey
     * @param cache
     */
    private void compareAndUpdateData(IPathHierarchyInfo cNodeHierarchyInfo, String parentPath, String minorStorageKey, PathHierarchyCache cache) {
        // The stored suffix is decoded, incremented and re-encoded; e.g. a stored value of 3
        // yields 4. Main-table nodes always get the new path, while child-table nodes keep any
        // non-empty path. The new value is written back so the next save under this parent gets
        // the one after it.
        String storagePatchSuffix = cache.get(minorStorageKey);

        String maxSiblingPathSuffixAddOne = Base36.encode(Base36.decode(storagePatchSuffix) + 1);// 转10进制并加一编码返回36进制

        if (!isChild) {
            // 主表处理
            cNodeHierarchyInfo.setPath(parentPath + maxSiblingPathSuffixAddOne);
        } else {
            // 子表处理
            if (cNodeHierarchyInfo.getPath() == null || cNodeHierarchyInfo.getPath().isEmpty()) {
                cNodeHierarchyInfo.setPath(parentPath + maxSiblingPathSuffixAddOne);
            }

        }
        cache.put(minorStorageKey, maxSiblingPathSuffixAddOne);

    }

    /**
     * 缓存中的更新分级码存表
     *
     * @param lockId
     * @param currentPath
     * @param cache
     * @return 是否写入了缓存
     */
    private boolean upDateTreePathCache(String lockId, String currentPath, PathHierarchyCache cache) {
        // An empty string is treated like a missing entry, so it can be overwritten.
        if(cache.get(lockId) != null && !"".equals(cache.get(lockId))){
            // 缓存中已有记录时不更新
            return false;
        }
        cache.put(lockId, currentPath);
        return true;
    }

    /**
     * Takes the in-memory children of the parent for this node code and keeps those with the given
     * prefix and layer. It sorts them by path in descending order, so index 0 is the largest
     * sibling.
     */
    private List<IEntityData> getSiblingDatas(String path, Integer layer) {
        Predicate<IPathHierarchyInfo> infoPathPredicate = p -> p.getPath() != null && p.getPath().startsWith(path);
        Predicate<IPathHierarchyInfo> infoLayerPredicate = p -> p.getLayer() == layer;
        Stream<IEntityData> infoStream = context.getBEContext()
                .getParentContext().getData()
                .getChilds()
                .get(context.getNodeCode())
                .parallelStream()
                .filter(p -> {
                            IPathHierarchyInfo info = CmpUtil.setPropertyName(propName).getPropertyInfoByInvoke2(p, IPathHierarchyInfo.class);
                            return infoPathPredicate.test(info) && infoLayerPredicate.test(info);
                        }
                )
                .sorted(Comparator.comparing(
                        data -> getPath((IEntityData) data)
                ).reversed());
        Objects.requireNonNull(infoStream, "未找到" + path + "的分级码！");
        return infoStream.collect(Collectors.toList());
    }

    /**
     * Sort key for getSiblingDatas; reads the path through the configured property.
     */
    private String getPath(IEntityData data) {
        return CmpUtil.setPropertyName(propName).getPropertyInfo2(data,
                        IPathHierarchyInfo.class)
                .item1.getPath();
    }

    /**
     * 至存表记录各父节点当前子节点最大分级码
     *
     * @param key
     * @param pathSuffixStr
     * @param callContext
     */
    private boolean isSetMinorStorageData(String key, String pathSuffixStr, IBefCallContext callContext) {
        // Only the first write per key wins; returns true when this call stored the value.
        if (!callContext.containsKey(key)) {
            getContext().getBEContext().getCallContext().setData(key, pathSuffixStr);
            return true;
        }
        return false;
    }

    /**
     * 通过callcontext取值
     *
     * @param key
     */
    private <T> T getCallContextData(String key) {
        // Returns null when the key is absent; the cast to T is unchecked, so a wrong type fails
        // at the caller.
        IBefCallContext callCtx = getContext().getBEContext().getCallContext();
        if (callCtx.containsKey(key)) {
            return (T) getContext().getBEContext().getCallContext().getData(key);
        }
        return null;
    }

    private IBENodeEntityContext getRootBEContext(IBENodeEntityContext context) {
        // Climbs parent links until none remain; a context with no parent is returned as is.
        if (context.getParentContext() != null) {
            while (context.getParentContext() != null) {
                context = context.getParentContext();
            }
            return context;
        }
        return context;
    }
}
