/*
 * Reacts to a BE save by firing AIF business events. It looks up the enabled events for the saved
 * BE and keeps those whose can-do check passes; that check is an expression, a router component or
 * a router class. It then loads VO entity data for the changed rows once and fires each passing
 * event through the AIF runtime client service inside a JPA transaction. A single event is fired
 * on the calling thread, while several are fired together through a thread pool. Public helpers
 * also walk the change tree recursively through ModifyChangeDetail child changes, to collect paths
 * of deleted rows and to filter the context's mapping associations down to added rows.
 */
package com.caldanor.edp.aif.runtime.client.adapter;

import com.caldanor.edp.aif.common.slimentity.ISlimBizEventEntity;
import com.caldanor.edp.aif.runtime.BefContentVariable;
import com.caldanor.edp.aif.runtime.CreationRuleExecutorAssociations;
import com.caldanor.edp.aif.runtime.MappingAssociation;
import com.caldanor.edp.aif.runtime.adapter.CdfHelper;
import com.caldanor.edp.aif.runtime.adapter.CdfServiceManager;
import com.caldanor.edp.aif.runtime.client.AifRtClientUtils;
import com.caldanor.edp.aif.runtime.client.api.AifRuntimeClientServiceManager;
import com.caldanor.edp.aif.runtime.client.spi.BeEventRouterArgs;
import com.caldanor.edp.aif.runtime.client.spi.FireBizEventArgs;
import com.caldanor.edp.aif.runtime.client.spi.IBeEventRouter;
import com.caldanor.edp.aif.runtime.client.spi.IBeEventRouterClass;
import com.caldanor.edp.bef.api.event.save.SaveEventArgs;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RequestedBufferType;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;
import com.caldanor.edp.svc.expression.api.IExpressionEvaluator;

import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.transaction.JpaTransaction;
import io.iec.edp.caf.commons.transaction.TransactionPropagation;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * aif调用BE保存事件的工具类
 */
public class BefSaveEventListenerHelper {

    /**
     * 获取所有删除数据包括层的dataId
     * @param changes 变更明细
     * @return
     */
    public static final List<String> GetAllDeleteDataIdPaths(List<IChangeDetail> changes) {
        List<String> deleteDataIdPaths = new ArrayList<>();
        // An empty base path makes each path start with "/"; for example, deleted child c under
        // modified root r yields "/r/c".
        CollectDeleteDataIdPaths(changes, deleteDataIdPaths, "");
        return deleteDataIdPaths;
    }

    /**
     * 获取中间表Id映射
     * @param beId
     * @param funcSessionId
     * @param args
     * @return
     */
    public static final List<CreationRuleExecutorAssociations> GetAssociations(String beId, String funcSessionId, SaveEventArgs args) {
        IStandardLcp lcp = BefServiceManager.getILcpFactory().createLcpByBEId(beId);
        // The associations live in a variable tied to the LCP's BEF context; when that variable or
        // its list is missing or empty the method returns null rather than an empty list, so
        // callers must check for null.
        BefContentVariable befContextVariable = BefContextVariableManager.GetVariable(lcp.getBefContext());
        if (befContextVariable == null || befContextVariable.getAssociations() == null || befContextVariable.getAssociations().isEmpty()) {
            return null;
        }
        HashSet<String> addedDataIds = GetAllAddedDataIds(beId, args);
        List<CreationRuleExecutorAssociations> associations = new ArrayList<>();
        for (CreationRuleExecutorAssociations item : befContextVariable.getAssociations()) {
            CreationRuleExecutorAssociations itemNew = new CreationRuleExecutorAssociations();
            // Copies item through its JSON form, then empties the copy's list so that only
            // matching mappings from item are added back.
            itemNew.LoadFromJsonObject(item.ConvertToJsonObject());
            itemNew.getAssociations().clear();
            for (MappingAssociation mapping : item.getAssociations()) {
                // A mapping is kept only when its target id is in the added set; for example, of
                // mappings targeting a and b where only a is in the set, just the a mapping
                // survives.
                if (addedDataIds.contains(mapping.getTarDataId())) {
                    itemNew.getAssociations().add(mapping);
                }
            }
            // Items left with no mapping are dropped from the result.
            if (!itemNew.getAssociations().isEmpty()) {
                associations.add(itemNew);
            }
        }
        return associations;
    }

    /**
     * 获取vo实体
     * @param voId
     * @param args
     * @return
     */
    public static final List<IEntityData> GetVoEntityDatas(String voId, SaveEventArgs args) {
        List<String> dataIds = new ArrayList<>();
        RetrieveParam retrieveParam = null;
        List<String> deleteDataIds = new ArrayList<>();
        RetrieveParam deleteRetrieveParam = null;
        // Splits the top-level changes into deleted rows and all others; each group's retrieve
        // param comes from its first change, so deleted rows are read from the Original buffer and
        // the rest from CurrentData.
        for (IChangeDetail changeDetail : args.getChanges()) {
            if (changeDetail.getChangeType() == ChangeType.Deleted) {
                deleteDataIds.add(changeDetail.getDataID());
                if (deleteRetrieveParam == null) {
                    deleteRetrieveParam = GetRetrieveParam(changeDetail);
                }
            } else {
                dataIds.add(changeDetail.getDataID());
                if (retrieveParam == null) {
                    retrieveParam = GetRetrieveParam(changeDetail);
                }
            }
        }
        List<IEntityData> entityDatas = new ArrayList<>();
        // At most two VO reads happen, and rows for non-deleted changes come before rows for
        // deleted ones in the returned list.
        if (dataIds.size() > 0) {
            entityDatas.addAll(VoHelper.GetVoEntities(voId, args.getFuncSessionID(), dataIds, retrieveParam));
        }
        if (deleteDataIds.size() > 0) {
            entityDatas.addAll(VoHelper.GetVoEntities(voId, args.getFuncSessionID(), deleteDataIds, deleteRetrieveParam));
        }
        return entityDatas;
    }

    /**
     * 递归获取删除数据包括层的所有数据的dataId
     * @param changes
     * @param deleteDataIdPaths
     * @param basePath
     */
    private static final void CollectDeleteDataIdPaths(List<IChangeDetail> changes, List<String> deleteDataIdPaths, String basePath) {
        for (IChangeDetail change : changes) {
            String dataIdPath = String.format("%1$s/%2$s", basePath, change.getDataID());
            if (change.getChangeType() == ChangeType.Deleted) {
                deleteDataIdPaths.add(dataIdPath);
            } else if (change.getChangeType() == ChangeType.Modify) {
                // Only Modify changes are descended into, and their id extends the path; Added
                // changes contribute nothing.
                CollectDeleteDataIdPaths(GetChildChanges(change instanceof ModifyChangeDetail ? (ModifyChangeDetail) change : null), deleteDataIdPaths, dataIdPath);
            }
        }
    }

    /**
     * 获取所有新增的dataId
     * @param beId
     * @param args
     * @return
     */
    private static final HashSet<String> GetAllAddedDataIds(String beId, SaveEventArgs args) {
        HashSet<String> addedDataIds = new HashSet<>();
        // Every top-level change id goes in regardless of its type, deleted rows included, before
        // the recursive pass adds nested ids.
        for (IChangeDetail changeDetail : args.getChanges()) {
            addedDataIds.add(changeDetail.getDataID());
        }
        CollectAddedDataIds(args.getChanges(), addedDataIds);
        return addedDataIds;
    }

    /**
     * 递归获取新增实体的DataId
     * @param changes
     * @param addedDataIds
     */
    private static final void CollectAddedDataIds(List<IChangeDetail> changes, HashSet<String> addedDataIds) {
        for (IChangeDetail change : changes) {
            if (change.getChangeType() == ChangeType.Added) {
                // Assumes every Added change is an AddChangeDetail; the added entity and all of
                // its children are collected.
                AddChangeDetail addChangeDetail = (AddChangeDetail) change;
                IEntityData data = addChangeDetail.getEntityData();
                List<String> allDataIds = new ArrayList<>();
                CollectAllEntityDataId(data, allDataIds);
                addedDataIds.addAll(allDataIds);
            } else if (change.getChangeType() == ChangeType.Modify) {
                List<IChangeDetail> childChanges = GetChildChanges((ModifyChangeDetail) change);
                // A modified row counts when any descendant was added; for example, root modified,
                // child modified and grandchild added adds root, child and grandchild, because the
                // recursion repeats this check at each level.
                if (HasAddedData(childChanges)) {
                    addedDataIds.add(change.getDataID());
                }
                CollectAddedDataIds(childChanges, addedDataIds);
            }
        }
    }

    /**
     * 获取变更明细中是否包含有新增实体
     * @param changes
     * @return
     */
    private static final boolean HasAddedData(List<IChangeDetail> changes) {
        // Depth-first search that returns on the first Added change found at any depth.
        for (IChangeDetail change : changes) {
            if (change.getChangeType() == ChangeType.Added) {
                return true;
            } else if (change.getChangeType() == ChangeType.Modify) {
                if (HasAddedData(GetChildChanges((ModifyChangeDetail) change))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 递归获取实体及其所有子实体的dataId
     * @param entityData
     * @param retList
     */
    private static final void CollectAllEntityDataId(IEntityData entityData, List<String> retList) {
        // Pre-order walk: the entity's own id first, then every entity in each child collection,
        // recursively.
        retList.add(entityData.getID());

        for (IEntityDataCollection datas : entityData.getChilds().values()) {
            for (IEntityData data : datas) {
                CollectAllEntityDataId(data, retList);
            }
        }
    }

    /**
     * 获取子变更明细
     * @param change
     * @return
     */
    private static final List<IChangeDetail> GetChildChanges(ModifyChangeDetail change) {
        ArrayList<IChangeDetail> changes = new ArrayList<>();
        // Child changes are nested as node to map of changes; both levels are flattened into one
        // list in the maps' iteration order.
        for (Map<String, IChangeDetail> values : change.getChildChanges().values()) {
            changes.addAll(values.values());
        }
        return changes;
    }

    /**
     * 获取BEEntity
     * @param beId
     * @param args
     * @return
     */
    private static final IEntityData[] GetBeEntityDatas(String beId, SaveEventArgs args) {
        List<IEntityData> list = new ArrayList<>();
        // One BE read per top-level change, each with its own retrieve param; the array keeps the
        // order of the changes.
        for (IChangeDetail changeDetail : args.getChanges()) {
            RetrieveParam retrieveParam = GetRetrieveParam(changeDetail);
            IEntityData entityData = BeHelper.GetBeDataEntity(beId, args.getFuncSessionID(), changeDetail.getDataID(), retrieveParam);
            list.add(entityData);
        }
        return list.toArray(new IEntityData[0]);
    }

    /**
     * 获取实体检索参数
     * @param changeDetail
     * @return
     */
    private static final RetrieveParam GetRetrieveParam(IChangeDetail changeDetail) {
        RetrieveParam retrieveParam = new RetrieveParam();
        // Reads never lock; deleted rows switch the buffer to Original, all other change types
        // keep CurrentData.
        retrieveParam.setNeedLock(false);
        retrieveParam.setCacheType(RequestedBufferType.CurrentData);

        if (changeDetail.getChangeType() == ChangeType.Deleted) {
            retrieveParam.setCacheType(RequestedBufferType.Original);
        }

        return retrieveParam;
    }

    /**
     *  触发业务事件执行
     * @param args
     */
    public static final void FireBizEvents(SaveEventArgs args) {
        String beId = args.getBeInfo().getBEID();
        // Returns early when the BE has no enabled event, before any BE or VO data is read.
        List<String> bizEventIds = AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache().GetIds_BeId_Enabled(beId);
        if (bizEventIds.isEmpty()) {
            return;
        }
        // GetCanDoBizEvents fetches the same id list again and evaluates each event's can-do rule.
        List<ISlimBizEventEntity> canDoBizEvents = GetCanDoBizEvents(beId, args);
        if (canDoBizEvents.isEmpty()) {
            return;
        }
        // VO data is loaded once, using the first passing event's VO id, and the same list is
        // handed to every fired event.
        List<IEntityData> voEntityDatas = GetVoEntityDatas(canDoBizEvents.get(0).getVoId(), args);
        if (canDoBizEvents.size() == 1) {
            // A single event fires on this thread inside a REQUIRED transaction; any failure rolls
            // back and is rethrown.
            JpaTransaction tran = JpaTransaction.getTransaction();
            try {
                tran.begin(TransactionPropagation.REQUIRED);
                fireBizEvent(args, canDoBizEvents.get(0), beId, voEntityDatas, new ArrayList<>(), false);
                tran.commit();
            } catch (Exception e) {
                tran.rollback();
                throw e;
            }
        } else {
            List<Callable<String>> callables = new ArrayList<>();
            for (ISlimBizEventEntity item : canDoBizEvents) {
                // With several events, flowchart ids and fire arguments are worked out here on the
                // calling thread, and only the final fire call is queued as a callable.
                fireBizEvent(args, item, beId, voEntityDatas, callables, true);
            }
            JpaTransaction tran = JpaTransaction.getTransaction();
            try {
                tran.begin(TransactionPropagation.REQUIRED);
                // A fresh cached pool per save; invokeAll blocks until every task ends, and the
                // first failed future is rethrown as error 0021, which the outer catch rolls back.
                ExecutorService executorService = Executors.newCachedThreadPool();
                try {
                    List<Future<String>> results = executorService.invokeAll(callables);
                    for (Future<String> result : results) {
                        try {
                            result.get();
                        } catch (ExecutionException e) {
                            throw AifRtClientUtils.getException("EDP_Aif_RuntimeClientImpl_0021", e, null);
                        }
                    }
                } catch (InterruptedException e) {
                    throw AifRtClientUtils.getException("EDP_Aif_RuntimeClientImpl_0021", e, null);
                } finally {
                    // Shutting down in finally lets the pool threads end whether the tasks
                    // succeeded or not.
                    if (!executorService.isShutdown()) {
                        executorService.shutdown();
                    }
                }
                tran.commit();
            } catch (Exception e) {
                tran.rollback();
                throw e;
            }
        }
    }

    /**
     *  触发业务事件流程
     * @param args
     * @param slimBizEventEntity
     * @param beId
     * @param voEntityDatas
     * @param callables
     * @param needNewThread
     */
    private static final void fireBizEvent(SaveEventArgs args, ISlimBizEventEntity slimBizEventEntity,
                                     String beId, List<IEntityData> voEntityDatas, List<Callable<String>> callables, boolean needNewThread) {
        // The flowchart id comes from the first configured source, in this order: expression,
        // router component, router class; with none set it stays null.
        String flowchartId = null;
        if (!PvmStringHelper.IsNullOrWhiteSpace(slimBizEventEntity.getBizFlowchartIdExpressionId())) {
            IExpressionEvaluator evaluator = com.caldanor.edp.aif.runtime.adapter.CafServiceManager.getIExpressionEvaluator();
            // The expression sees the BE data of every top-level change, registered under the BE
            // id.
            evaluator.addEntity(beId, GetBeEntityDatas(beId, args));
            String expressionText = AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache().GetBizFlowchartIdExpression_TextId(slimBizEventEntity.getBizFlowchartIdExpressionId());
            flowchartId = (String) evaluator.evaluate(expressionText);
        } else if (!PvmStringHelper.IsNullOrWhiteSpace(slimBizEventEntity.getBeEventRouterComponentId())) {
            Object obj = CdfServiceManager.getComponentInvokeService().getInstance(slimBizEventEntity.getBeEventRouterComponentId());
            // Components implementing IBeEventRouter receive the raw save args, while
            // IBeEventRouterClass components receive args wrapped with the event entity; any other
            // type raises error 0009 with its type name.
            if (obj instanceof IBeEventRouter) {
                flowchartId = (String) CdfHelper.ExecuteComponent(slimBizEventEntity.getBeEventRouterComponentId(), "GetBeFlowchartId", Arrays.asList(new Object[]{args}));
            } else if (obj instanceof IBeEventRouterClass) {
                BeEventRouterArgs eventRouterArgs = new BeEventRouterArgs();
                eventRouterArgs.setBeSaveEventArgs(args);
                eventRouterArgs.setAifBizEventEntity(slimBizEventEntity);
                flowchartId = (String) CdfHelper.ExecuteComponent(slimBizEventEntity.getBeEventRouterComponentId(), "GetBeFlowchartId", Arrays.asList(new Object[]{eventRouterArgs}));
            } else {
                throw AifRtClientUtils.getException("EDP_Aif_RuntimeClientImpl_0009", null, new String[]{obj.getClass().getTypeName()});
            }
        } else if (!PvmStringHelper.IsNullOrWhiteSpace(slimBizEventEntity.getBeEventRouterClassTypeName())) {
            IBeEventRouterClass beEventRouterClass = GetBeEventRouterClass(slimBizEventEntity.getBeEventRouterClassTypeName());
            BeEventRouterArgs eventRouterArgs = new BeEventRouterArgs();
            eventRouterArgs.setBeSaveEventArgs(args);
            eventRouterArgs.setAifBizEventEntity(slimBizEventEntity);
            flowchartId = beEventRouterClass.GetBeFlowchartId(eventRouterArgs);
        }
        FireBizEventArgs fireBizEventArgs = new FireBizEventArgs();
        fireBizEventArgs.setVoId(slimBizEventEntity.getVoId());
        // VO change details are converted per event from the BE changes, but voEntityDatas is the
        // shared list built once by the caller.
        fireBizEventArgs.setVoChangeDetails(VoHelper.ConvertToVoChangeDetails(slimBizEventEntity.getVoId(), args.getChanges()));
        fireBizEventArgs.setVoEntityDatas(voEntityDatas);
        fireBizEventArgs.setBizEventId(slimBizEventEntity.getId());
        fireBizEventArgs.setVoFuncSessionId(args.getFuncSessionID());
        fireBizEventArgs.setBizFlowchartId(flowchartId);
        // When needNewThread is false the event fires now; otherwise a callable is queued whose
        // null return only satisfies Callable.
        if (!needNewThread) {
            AifRuntimeClientServiceManager.GetAifRuntimeClientService().FireBizEvent(fireBizEventArgs);
        } else {
            callables.add(() -> {
                AifRuntimeClientServiceManager.GetAifRuntimeClientService().FireBizEvent(fireBizEventArgs);
                return null;
            });
        }
    }

    /**
     *  获取可执行的aif业务事件
     * @param beId
     * @param args
     * @return
     */
    private static final List<ISlimBizEventEntity> GetCanDoBizEvents(String beId, SaveEventArgs args) {
        List<ISlimBizEventEntity> canDoBizEvents = new ArrayList<>();
        List<ISlimBizEventEntity> bizEvents = new ArrayList<>();
        List<String> ids = AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache().GetIds_BeId_Enabled(beId);
        for (String id : ids) {
            // Each enabled id is resolved to its slim entity from the client cache.
            bizEvents.add(AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache().GetSlimEntity_Id(id));
        }
        for (ISlimBizEventEntity item : bizEvents) {
            // canDo starts false, so an event with none of the three sources configured is never
            // fired.
            boolean canDo = false;
            if (!PvmStringHelper.IsNullOrWhiteSpace(item.getCanDoExpressionId())) {
                String beType = args.getBeInfo().getBEType();
                IExpressionEvaluator evaluator = com.caldanor.edp.aif.runtime.adapter.CafServiceManager.getIExpressionEvaluator();
                // BE data is serialized to JSON under the last dot segment of the BE type, for
                // example "a.b.SalesOrder" becomes "SalesOrder"; with no dot, lastIndexOf gives -1
                // and the whole name is used.
                evaluator.addJson(beType.substring(beType.lastIndexOf(".") + 1), JSONSerializer.serialize(GetBeEntityDatas(beId, args)));
                canDo = (boolean) evaluator.evaluate(AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache().GetCanDoExpression_TextId(item.getCanDoExpressionId()));
            } else if (!PvmStringHelper.IsNullOrWhiteSpace(item.getBeEventRouterComponentId())) {
                Object obj = CdfServiceManager.getComponentInvokeService().getInstance(item.getBeEventRouterComponentId());
                if (obj instanceof IBeEventRouter) {
                    // These component branches mirror the flowchart-id lookup in fireBizEvent, but
                    // they invoke the component's "CanDo" method instead.
                    canDo = (boolean) CdfHelper.ExecuteComponent(item.getBeEventRouterComponentId(), "CanDo", Arrays.asList(new Object[]{args}));
                } else if (obj instanceof IBeEventRouterClass) {
                    BeEventRouterArgs eventRouterArgs = new BeEventRouterArgs();
                    eventRouterArgs.setBeSaveEventArgs(args);
                    eventRouterArgs.setAifBizEventEntity(item);
                    canDo = (boolean) CdfHelper.ExecuteComponent(item.getBeEventRouterComponentId(), "CanDo", Arrays.asList(new Object[]{eventRouterArgs}));
                } else {
                    throw AifRtClientUtils.getException("EDP_Aif_RuntimeClientImpl_0009", null, new String[]{obj.getClass().getTypeName()});
                }
            } else if (!PvmStringHelper.IsNullOrWhiteSpace(item.getBeEventRouterClassTypeName())) {
                IBeEventRouterClass beEventRouterClass = GetBeEventRouterClass(item.getBeEventRouterClassTypeName());
                BeEventRouterArgs eventRouterArgs = new BeEventRouterArgs();
                eventRouterArgs.setBeSaveEventArgs(args);
                eventRouterArgs.setAifBizEventEntity(item);
                canDo = beEventRouterClass.CanDo(eventRouterArgs);
            }
            if (canDo) {
                canDoBizEvents.add(item);
            }
        }
        return canDoBizEvents;
    }

    /**
     * 通过反射实例化对象
     * @param classTypeName
     * @return
     */
    private static final IBeEventRouterClass GetBeEventRouterClass(String classTypeName) {
        Object obj = null;
        try {
            // Loads the class by name and calls its no-argument constructor; any failure while
            // loading or constructing is wrapped as error 0020 with the class name.
            Class cls = Class.forName(classTypeName);
            Constructor constructor = cls.getDeclaredConstructor();
            obj = constructor.newInstance();
        } catch (Exception e) {
            throw AifRtClientUtils.getException("EDP_Aif_RuntimeClientImpl_0020", e, new String[]{classTypeName});
        }
        IBeEventRouterClass beEventRouterClass = obj instanceof IBeEventRouterClass ? (IBeEventRouterClass) obj : null;
        // A class that loads but does not implement IBeEventRouterClass raises error 0010.
        if (beEventRouterClass == null) {
            throw AifRtClientUtils.getException("EDP_Aif_RuntimeClientImpl_0010", null, new String[]{classTypeName});
        }
        return beEventRouterClass;
    }
}
