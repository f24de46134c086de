/*
 * Static helpers that convert VO entity data and change sets to and from serialized strings, and
 * fetch VO entities and child nodes inside a session scope. Each serialize or deserialize helper
 * looks up an IFSManager by VO id through getFSManagerByVOIDIgnoreProcessCode. The four retrieve
 * helpers instead call getFSManagerByVOId inside InvokeVoLcpMethod. InvokeVoLcpMethod either opens
 * a new BEF session or switches the current business context to the given session id, runs the
 * action, then undoes only what it changed. List helpers loop over the single-item helpers, and
 * GetAllVoEntityDataIds walks deserialized entity trees to gather every id.
 */
package com.caldanor.edp.aif.runtime.client.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.caldanor.edp.aif.runtime.client.AifRtClientUtils;
import com.caldanor.edp.bef.api.parameter.retrieve.RequestedBufferType;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import io.iec.edp.caf.boot.context.CAFBizContextHolder;
import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.core.context.BizContextNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class VoHelper {

    /**
     * 调用单据方法，尝试创建VO会话
     * @param action
     * @param <T>
     * @return
     */
    public static final <T> T InvokeVoLcpMethod(Supplier<T> action) {
        return InvokeVoLcpMethod(action, null);
    }

    /**
     * 调用单据方法，尝试创建VO会话
     * @param action
     * @param voFuncSessionId
     * @param <T>
     * @return
     */
    public static final <T> T InvokeVoLcpMethod(Supplier<T> action, String voFuncSessionId) {
        // Captured before anything changes, so it can be compared with the requested session id.
        String currentSessionId = CAFContext.current.getContextId();

        // These flags record only what this call itself set up, so the finally block never closes
        // or releases state it did not create; if createSession throws, both stay false.
        boolean isNewVoSession = false;
        boolean isResetCurrentContext = false;
        T ret = null;
        try {
            // A null session id means the caller has no VO session, so a new one is opened for
            // just the duration of the action.
            if (voFuncSessionId == null) {
                BefServiceManager.getIBefSessionManager().createSession();
                isNewVoSession = true;
            } else {
                // When the requested id already matches the current context, nothing is switched
                // or released; for example "s1" against a current "s1" runs the action directly.
                if (!voFuncSessionId.equals(currentSessionId)) {
                    try {
                        CAFBizContextHolder.setCurrentContext(com.caldanor.edp.aif.runtime.adapter.CafServiceManager.getBizContextManager().fetch(voFuncSessionId));
                        isResetCurrentContext = true;
                    } catch (BizContextNotFoundException e) {
                        // An unknown session id surfaces as a client exception with code
                        // EDP_Aif_RuntimeClientImpl_0011, wrapping the original cause.
                        throw AifRtClientUtils.getException("EDP_Aif_RuntimeClientImpl_0011", e, null);
                    }
                }
            }

            // If the action returns null, that null is returned unchanged.
            ret = action.get();
        }
        catch (Exception ex) {
            // Exceptions from the action propagate unchanged, but the finally block still runs its
            // cleanup first.
            throw ex;
        }
        finally {
            if (isNewVoSession) {
                // Closes only a session opened by this call, so a caller's own session stays open.
                BefServiceManager.getIBefSessionManager().closeCurrentSession();
            }
            if (isResetCurrentContext) {
                // Releases the context installed above.
                CAFBizContextHolder.releaseCurrentContext();
            }
        }

        return ret;
    }

    /**
     * VO方序列化
     * @param voEntityData
     * @return
     */
    public static final String SerializeVoEntity(String voId, IEntityData voEntityData) {
        // Lookup is by VO id alone and runs outside any session scope, unlike the retrieve helpers
        // below.
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        return fSManager.serializeData(voEntityData);
    }

    /**
     * VO方序列化
     * @param voId
     * @param nodeCodes
     * @param voEntityData
     * @return
     */
    public static final String SerializeChildrenVoEntity(String voId, List<String> nodeCodes, IEntityData voEntityData){
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        // nodeCodes is passed through unchanged to the manager's overload alongside the data.
        return fSManager.serializeData(nodeCodes, voEntityData);
    }

    /**
     * VO方反序列化
     * @param voId
     * @param voEntityData
     * @return
     */
    public static final IEntityData DeserializeVoEntity(String voId, String voEntityData) {
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        return fSManager.deserializeData(voEntityData);
    }

    /**
     * VO方反序列化
     * @param voId
     * @param nodeCodes
     * @param voEntityData
     * @return
     */
    public static final IEntityData DeserializeChildrenVoEntity(String voId, List<String> nodeCodes, String voEntityData){
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        return fSManager.deserializeData(nodeCodes, voEntityData);
    }

    /**
     * VO方序列化列表
     * @param voEntityDatas
     * @return
     */
    public static final JsonArray SerializeVoEntities(String voId, List<IEntityData> voEntityDatas) {
        // Each element becomes a JSON string holding one serialized entity; a null list yields an
        // empty array.
        JsonArray jsonArray = new JsonArray();
        if (voEntityDatas != null) {
            for (IEntityData item : voEntityDatas) {
                jsonArray.add(SerializeVoEntity(voId, item));
            }
        }

        return jsonArray;
    }

    /**
     * VO方反序列化列表
     * @param voEntityDatas
     * @return
     */
    public static final List<IEntityData> DeserializeVoEntities(String voId, JsonArray voEntityDatas) {
        List<IEntityData> list = new ArrayList<IEntityData>();
        if (voEntityDatas != null) {
            for (JsonElement item : voEntityDatas) {
                // Each element is read with getAsString, so it must be a string primitive as
                // produced by SerializeVoEntities; a null array yields an empty list.
                list.add(DeserializeVoEntity(voId, item.getAsString()));
            }
        }

        return list;
    }

    /**
     * VO方子节点序列化列表
     * @param voId
     * @param nodeCodes
     * @param voEntityDatas
     * @return
     */
    public static final JsonArray SerializeChildrenVoEntities(String voId, List<String> nodeCodes, List<IEntityData> voEntityDatas){
        JsonArray jsonArray = new JsonArray();
        if (voEntityDatas != null) {
            for (IEntityData item : voEntityDatas) {
                // Every entity is serialized with the same nodeCodes.
                jsonArray.add(SerializeChildrenVoEntity(voId, nodeCodes, item));
            }
        }
        return jsonArray;
    }

    /**
     * VO方子节点反序列化列表
     * @param voId
     * @param nodeCodes
     * @param voEntityDatas
     * @return
     */
    public static final List<IEntityData> DeserializeChildrenVoEntities(String voId, List<String> nodeCodes, JsonArray voEntityDatas){
        List<IEntityData> list = new ArrayList<IEntityData>();
        if (voEntityDatas != null) {
            for (JsonElement item : voEntityDatas) {
                // Elements must be strings; every one is deserialized with the same nodeCodes.
                list.add(DeserializeChildrenVoEntity(voId, nodeCodes, item.getAsString()));
            }
        }
        return list;
    }

    /**
     * VO方变更集序列化列表
     * @param voChangeDetails
     * @return
     */
    public static final JsonArray SerializeVoChangeDetails(String voId, List<IChangeDetail> voChangeDetails) {
        JsonArray jsonArray = new JsonArray();
        if (voChangeDetails != null) {
            for (IChangeDetail item : voChangeDetails) {
                // A null list yields an empty array; each change becomes one string element.
                jsonArray.add(SerializeVoChangeDetail(voId, item));
            }
        }
        return jsonArray;
    }

    /**
     * VO方变更集反序列化列表
     * @param voChangeDetails
     * @return
     */
    public static final List<IChangeDetail> DeserializeVoChangeDetails(String voId, JsonArray voChangeDetails) {
        List<IChangeDetail> list = new ArrayList<IChangeDetail>();
        if (voChangeDetails != null) {
            for (JsonElement item : voChangeDetails) {
                // Elements must be string primitives; a null array yields an empty list.
                list.add(DeserializeVoChangeDetail(voId, item.getAsString()));
            }
        }
        return list;
    }

    /**
     * VO方变更集序列化
     * @param voChangeDetail
     * @return
     */
    public static final String SerializeVoChangeDetail(String voId, IChangeDetail voChangeDetail) {
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        return fSManager.serializeChange(voChangeDetail);
    }

    /**
     * VO方变更集反序列化
     * @param voChangeDetail
     * @return
     */
    public static final IChangeDetail DeserializeVoChangeDetail(String voId, String voChangeDetail) {
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        return fSManager.deserializeChange(voChangeDetail);
    }

    /**
     * 获取VO方实体
     */
    public static final IEntityData GetVoEntity(String voId, String voFuncSessionId, String voDataId, RetrieveParam retrieveParam) {
        // A null parameter defaults to no lock and the CurrentData buffer; a supplied parameter is
        // used exactly as given.
        if(retrieveParam == null) {
            retrieveParam = new RetrieveParam();
            retrieveParam.setNeedLock(false);
            retrieveParam.setCacheType(RequestedBufferType.CurrentData);
        }
        // retrieveParam is reassigned above, so an effectively final copy is needed for the lambda
        // to capture it.
        final RetrieveParam finalRetrieveParam = retrieveParam;
        return InvokeVoLcpMethod(() -> {
            IFSManager fSManager = BefServiceManager.getFSManagerByVOId(voId);
            return fSManager.retrieve(voDataId, finalRetrieveParam);
        }, voFuncSessionId);
    }

    /**
     * 获取VO方实体列表
     */
    public static final List<IEntityData> GetVoEntities(String voId, String voFuncSessionId, List<String> voDataIds, RetrieveParam retrieveParam) {
        if(retrieveParam == null) {
            retrieveParam = new RetrieveParam();
            retrieveParam.setNeedLock(false);
            retrieveParam.setCacheType(RequestedBufferType.CurrentData);
        }
        final RetrieveParam finalRetrieveParam = retrieveParam;
        List<IEntityData> entityDatas = InvokeVoLcpMethod(() -> {
            IFSManager fSManager = BefServiceManager.getFSManagerByVOId(voId);
            // The ids are copied into a new ArrayList, so any List implementation is accepted; a
            // null voDataIds makes this constructor throw NullPointerException.
            return fSManager.retrieve(new ArrayList<>(voDataIds), finalRetrieveParam);
        }, voFuncSessionId);
        // A null result from the manager becomes an empty list, so callers can iterate without
        // checking.
        if(entityDatas == null) {
            entityDatas = new ArrayList<IEntityData>();
        }

        return entityDatas;
    }

    /**
     * 获取VO方子节点
     * @param voId
     * @param voFuncSessionId
     * @param nodeCodes
     * @param hierachyIdList
     * @param retrieveParam
     * @return
     */
    public static final IEntityData GetChildrenVoEntity(String voId, String voFuncSessionId, ArrayList<String> nodeCodes, ArrayList<String> hierachyIdList, RetrieveParam retrieveParam){
        // Unlike GetVoEntity, retrieveParam receives no default here and is passed through as
        // given, even if null.
        return InvokeVoLcpMethod(() -> {
            IFSManager fSManager = BefServiceManager.getFSManagerByVOId(voId);
            return fSManager.retrieveChild(nodeCodes, hierachyIdList, retrieveParam);
        }, voFuncSessionId);
    }

    /**
     * 获取VO方子节点集合
     * @param voId
     * @param voFuncSessionId
     * @param nodeCodes
     * @param hierachyIdList
     * @param retrieveParam
     * @return
     */
    public static final List<IEntityData> GetChildrenVoEntities(String voId, String voFuncSessionId, ArrayList<String> nodeCodes, List<List<String>> hierachyIdList,
                                                                RetrieveParam retrieveParam){
        // Paths are grouped by everything except their last element, and this runs outside the
        // session scope. For example, [a,b,c] and [a,b,d] share the key [a,b], so both produce one
        // retrieveChild call with ids [c,d].
        Map<List<String>, List<List<String>>> groupDataMap = hierachyIdList.stream().collect(Collectors.groupingBy(t -> getParentPath(t)));
        return InvokeVoLcpMethod(() -> {
            IFSManager fSManager = BefServiceManager.getFSManagerByVOId(voId);
            List<IEntityData> entityDatas = new ArrayList<IEntityData>();
            for (List<String> item : groupDataMap.keySet()) {
               ArrayList<String> idList = new ArrayList<>();
                for (List<String> path : groupDataMap.get(item)) {
                    // The last element of each path is the id of the child under that parent.
                    idList.add(path.get(path.size()-1));
                }
                // The cast holds because getParentPath always builds an ArrayList key. Results come
                // grouped by parent, so their order need not match the input paths.
                entityDatas.addAll(fSManager.retrieveChild(nodeCodes, (ArrayList<String>) item, idList, retrieveParam));
            }
            // Children from all parent groups are appended into one list.
            return entityDatas;
        }, voFuncSessionId);
    }

    /**
     * 根据单据序列化数据获取所有实体数据
     * @param voId
     * @param rootVoEntityDatas
     * @return
     */
    public static final List<String> GetAllVoEntityDataIds(String voId, List<String> rootVoEntityDatas) {
        List<String> allIds = new ArrayList<String>();
        // A null list throws NullPointerException here. Each string is a serialized root entity
        // whose whole tree is flattened, and duplicate ids are kept.
        for (String item : rootVoEntityDatas) {
            IEntityData rootData = DeserializeVoEntity(voId, item);
            for(IEntityData resultData : CollectAllVoEntities(rootData)){
                allIds.add(resultData.getID());
            }
        }
        return allIds;
    }

    /**
     * Returns the entity and all of its descendants in depth-first pre-order.
     */
    private static final List<IEntityData> CollectAllVoEntities(IEntityData voEntityData) {
        ArrayList<IEntityData> retList = new ArrayList<IEntityData>();
        CollectVoEntities(voEntityData, retList);
        return retList;
    }

    private static final void CollectVoEntities(IEntityData voEntityData, List<IEntityData> retList) {
        // Each parent is added before its children. For example, a root R with children [C1, C2],
        // where C1 has child G, yields R, C1, G, C2.
        retList.add(voEntityData);
        for(IEntityDataCollection datas : voEntityData.getChilds().values()){
            for(IEntityData data : datas){
                CollectVoEntities(data, retList);
            }
        }
    }

    /**
     * The path is copied so the caller's list and the grouping source stay intact. A one-element
     * path gives an empty key, meaning root-level children, and an empty path throws
     * IndexOutOfBoundsException.
     */
    private static List<String> getParentPath(List<String> list){
        List<String> parentPath = new ArrayList<>(list);
        parentPath.remove(parentPath.size()-1);
        return parentPath;
    }

    /**
     * 将VO方变更集列表，序列化为Json字符串
     *
     * @param voId
     * @param changeDetails VO方变更集列表
     * @return VO方变更集列表序列化数据
     */
    public static final String ToJson_VoChangeDetails(String voId, List<IChangeDetail> changeDetails) {
        // A null input returns null, unlike the JsonArray helpers, which return an empty array; an
        // empty list is still passed to the manager.
        if(changeDetails == null) {
            return null;
        }
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        return fSManager.serializeChanges(changeDetails);
    }

    /**
     * 将VO方变更集序列化数据，反序列化为VO方变更集列表
     *
     * @param voId
     * @param json 序列化数据
     * @return VO方变更集列表
     */
    public static final List<IChangeDetail> FromJson_VoChangeDetails(String voId, String json) {
        // A null input returns null rather than an empty list.
        if(json == null){
            return null;
        }

        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        return fSManager.deserializeChanges(json);
    }

    /**
     * 将VO方实体数据，序列化为Json字符串
     *
     * @param voId
     * @param entityDatas VO方实体数据列表
     * @return VO方实体数据列表序列化数据
     */
    public static final String ToJson_VoEntityDatas(String voId, List<IEntityData> entityDatas) {
        if(entityDatas == null) {
            return null;
        }
        // Each entity is serialized on its own, then the strings are wrapped into one JSON string
        // list; FromJson_VoEntityDatas reverses both steps.
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        List<String> ret = new ArrayList<String>();
        for(IEntityData item : entityDatas){
            ret.add(fSManager.serializeData(item));
        }
        return BpmnModelJsonHelper.StringListToJson(ret);
    }

    /**
     * 将VO方实体数据，反序列化为VO方实体数据列表
     *
     * @param voId
     * @param json 序列化数据
     * @return VO方实体数据列表
     */
    public static final List<IEntityData> FromJson_VoEntityDatas(String voId, String json) {
        if(json == null) {
            return null;
        }
        IFSManager fSManager = BefServiceManager.getFSManagerByVOIDIgnoreProcessCode(voId);
        // The JSON must be a string list as written by ToJson_VoEntityDatas; each element is then
        // deserialized separately.
        List<String> list = BpmnModelJsonHelper.StringListFromJson(json);
        List<IEntityData> ret = new ArrayList<IEntityData>();
        for(String item : list){
            ret.add(fSManager.deserializeData(item));
        }
        return ret;
    }

    /**
     * 转换BE方变更集到VO方
     *
     * @param voId
     * @param beChangeDetails BE方变更集
     * @return 返回VO方变更集
     */
    public static final List<IChangeDetail> ConvertToVoChangeDetails(String voId, List<IChangeDetail> beChangeDetails)	{
        //todo 暂不支持
        return null;
    }

    /**
     * 转换VO方变更集到BE方
     *
     * @param voId
     * @param voChangeDetails VO方变更集
     * @return 返回BE方变更集
     */
    public static final List<IChangeDetail> ConvertToBeChangeDetails(String voId, List<IChangeDetail> voChangeDetails) {
        //todo 暂不支持
        return null;
    }
}
