package com.caldanor.edp.bff.api.manager;

import com.caldanor.edp.bef.api.lcp.AuthInfo;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.context.TimeStampContext;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveChildResult;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveResult;
import com.caldanor.edp.bff.entity.RetrieveDefaultParam;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.api.action.EditResult;
import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.api.request.RequestInfo;
import com.caldanor.edp.cef.api.response.ResponseContext;
import com.caldanor.edp.cef.api.response.ResponseInfo;
import com.caldanor.edp.cef.api.rootManager.ICefRootManager;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.variable.api.manager.IVariableManager;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.caldanor.edp.web.help.api.LookupQueryParam;
import com.caldanor.edp.web.help.api.LookupResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Root manager of a VO. connect, tryConnect, close and cancel are documented as
 * compatibility-only, and connect hands back the voId it receives. Most operations come in
 * overload families: single or batch, by VO code or by VoDefaultValue, and root or child. Child
 * calls take the parent data ids and child codes as parallel lists.
 */
public interface IFSManager extends ICefRootManager, ICMManager
{
    /**
     * connect变种方法,用于兼容历史处理方式,无实际意义
     * @param voId vo编号
     * @return voId
     */
    String connect(String voId);

    /**
     * tryConnect变种方法,用于兼容历史处理方式,无实际意义
     */
    void tryConnect();

    /**
     * close变种方法,用于兼容历史处理方式,无实际意义
     */
    void close();

    /**
     * cancel变种方法,用于兼容历史处理方式,无实际意义
     */
    void cancel();

    /// <summary>
    /// 调用BE执行Response
    /// </summary>
    ResponseContext getResponseContext();

    /**
     * Bff管理器上下文
     * @return Bff管理器上下文
     */
    IFSManagerContext getBffContext();

    /**
     * 默认值获取
     */
    IEntityData retrieveDefault();
    /**
     * 默认值获取
     * @param voCode VO编号
     * @return : 实体数据
     */
    IEntityData retrieveDefault(String voCode);
    /**
     * 默认值获取
     * @param defaultValue VO默认值实体
     * @return : 实体数据
     */
    IEntityData retrieveDefault(VoDefaultValue defaultValue);
    /**
     * 默认值批量获取
     * @param param 批量获取默认值参数
     * @return 实体数据
     */
    ArrayList<IEntityData> retrieveDefaultBatch(RetrieveDefaultParam param);

    /**
     * 子表默认值获取
     * @param parentVoIds 父vo父子关系Id集合
     * @param childouCodes 子vo编号集合
     * @return 实体数据
     */
    IEntityData retrieveDefaultChild(ArrayList<String> parentVoIds, ArrayList<String> childouCodes);
    /**
     * 子表默认值批量获取
     * @param parentVoIds 父vo父子关系Id
     * @param childouCodes 子vo编号
     * @param foreignKeys 父子关系Id集合
     * @return list实体数据
     */
    ArrayList<IEntityData> retrieveDefaultChild(ArrayList<String> parentVoIds, ArrayList<String> childouCodes, ArrayList<String> foreignKeys);

    /**
     *
     * @param parentVodId : 父vo父子关系Id
     * @param childouCodes  : 子vo编号
     * @param defaultValue : 默认值设置信息
     * @return : 实体数据
     */
    IEntityData retrieveDefaultChild(ArrayList<String> parentVodId, ArrayList<String> childouCodes, VoDefaultValue defaultValue);

    /**
     * 子表默认值批量获取
     * @param parentVoIds 父vo父子关系Id集合
     * @param childouCodes 子vo编号集合
     * @param defaultValues 默认值设置信息集合
     * @return 实体数据
     */
    ArrayList<IEntityData> retrieveDefaultChilds(ArrayList<String> parentVoIds, ArrayList<String> childouCodes, ArrayList<VoDefaultValue> defaultValues);

    /**
     * 子表默认值批量获取
     * @param parentVoIds 父vo父子关系Id集合
     * @param childouCodes 子vo编号集合
     * @param param 默认值参数
     * @return 实体数据
     */
    ArrayList<IEntityData> retrieveDefaultChild(ArrayList<String> parentVoIds, ArrayList<String> childouCodes, RetrieveDefaultParam param);

    /**
     * 加载数据
     * @param vopkValue vo主键值
     * @return 实体数据
     */
    IEntityData retrieve(String vopkValue);

    /**
     * Takes a VO key like retrieve, but returns an EditResult instead of the entity data.
     */
    EditResult edit(String vopkValue);

    /**
     * 加载数据
     * @param vopkValue vo主键值
     * @param param 加载参数
     * @return 实体数据
     */
    IEntityData retrieve(String vopkValue, RetrieveParam param);

    /**
     * 加载数据
     * @param vopkValue vo主键值集合
     * @param param 加载参数
     * @return 实体数据
     */
    List<IEntityData> retrieve(ArrayList<String> vopkValue, RetrieveParam param);

    /**
     * 获取子表数据
     * @param parameDataId parent的dataid
     * @param ouCodes 子Ou的Code列表
     * @param param 加载参数
     * @return 子表数据
     */
    IEntityData retrieveChild(ArrayList<String> parameDataId, ArrayList<String> ouCodes, RetrieveParam param);

    /**
     * 获取子表数据
     * @param parameDataId parent的dataid
     * @param childouCodes 子Ou的Code列表
     * @param childdataId 子表的dataid
     * @param param 加载参数
     * @return 子表数据
     */
    ArrayList<IEntityData> retrieveChild(ArrayList<String> parameDataId, ArrayList<String> childouCodes, ArrayList<String> childdataId, RetrieveParam param);

    /**
     * 修改接口
     * @param change 变更集
     */
    void modify(IChangeDetail change);

    /**
     * 查询
     * @param filter filter对象
     * @return 查询结果
     */
    QueryResult query(EntityFilter filter);

    /**
     * 查询
     * @param filter filter对象
     * @param authInfo 权限信息
     * @return 查询结果
     */
    QueryResult queryWithAuthInfo(EntityFilter filter, AuthInfo authInfo);

    /**
     * 树形查询
     * @param parentCode
     * @param pagination
     * @param order
     * @return
     */
    List<IEntityData> query(String parentCode, Pagination pagination, String order);

    /**
     * 删除数据
     * @param vopkValue 数据的主键值
     */
    void delete(String vopkValue);
    /**
     * 批量删除数据
     * @param vopkValue 数据的主键值
     */
    void delete(ArrayList<String> vopkValue);

    /**
     * 删除并保存
     * @param vopkValue 数据主键
     */
    void deleteAndSave(String vopkValue);

    /**
     * 删除子表数据
     * @param parentDataId 父表dataId列表
     * @param childouCode 子OU CodeList
     * @param childdataId 子表的dataId
     */
    void deleteChild(List<String> parentDataId, List<String> childouCode, List<String> childdataId);

    /**
     * BE数据保存
     */
    void save();

    /**
     * 创建数据
     *
     * @return 数据
     */
    IEntityData createData();

    /**
     * 创建数据
     * @param voCode
     * @return
     */
    IEntityData createData(String voCode);

    /**
     * 获取参照帮助
     * @param voCode   帮助标识
     * @param searchInfo  搜索条件
     * @param filter   帮助过滤条件
     * @return 帮助查询结果
     */
    LookupResult getElementHelp(String voCode, String searchInfo, String filter);

    /**
     * 获取参照帮助
     * @param voCode   帮助标识
     * @param searchInfo  搜索条件
     * @param param   帮助参数
     * @return 帮助查询结果
     */
    LookupResult getElementHelp(String voCode, String searchInfo, LookupQueryParam param);

    /**
     * Concrete classes for this VO's default values and change info, for callers that deserialize
     * into them.
     */
    Class getDefaultValueType();

    Class getChangeInfoType();

    //region Http Core

    /**
     * 反序列化请求对象类型
     * @return 请求对象类型
     */
    Class getRequsetType();

    /**
     * 反序列化请求体
     * @param requestBody 请求体
     * @param serContext 序列化上下文
     */
    RequestInfo buildRequest(String requestBody, CefSerializeContext serContext);

    /**
     * 创建响应体对象
     * @return 响应体对象
     */
    ResponseInfo createResponse();

    /**
     * 处理请求
     * @param request 请求对象
     */
    void dealRequest(RequestInfo request);
    //endregion

    /**
     * 分离变更集
     * @param change 变更集
     */
    void dealVariable(IChangeDetail change);

    /**
     * 构造返回的response
     * @param request 请求对象
     * @return 响应体对象
     */
    ResponseInfo buildResponse(Object request);

    /**
     * Variables are handled apart from entity data; dealVariable splits them out of a change set.
     */
    IVariableManager createVariableManager();

    ModelResInfo getModelInfo();

    /**
     * Takes the bff RetrieveParam rather than the bef one imported for retrieve, hence the fully
     * qualified name. Child rows come back paged inside RetrieveResult.
     */
    RetrieveResult retrieveWithChildPagination(String vopkValue, com.caldanor.edp.bff.api.param.retrieve.RetrieveParam param);

    /**
     * Loads child rows for the given parent ids and child codes, limited to the requested page.
     */
    RetrieveChildResult retrieveChildByIndex(ArrayList<String> parameDataId, ArrayList<String> childouCodes, Pagination page);

    /**
     * params is a LinkedHashMap, so the arguments keep their insertion order when handed to the
     * action.
     */
    Object executeCustomAction(String code, LinkedHashMap<String, Object> params);

    // CreateAndSave可以纳入Common中统一处理
    IEntityData createAndSave(IEntityData data);

    /**
     * Counterpart of createAndSave for changes to existing data; the entity data is returned after
     * saving.
     */
    IEntityData modifyAndSave(IEntityData data);

    /**
     * Batch form of deleteAndSave, taking several keys in one call.
     */
    void deleteAndSave(ArrayList<String> vopkValue);

    boolean isEngine();

    /**
     * Reply-side counterpart of buildRequest: turns a ResponseInfo into a String using the given
     * serialize context.
     */
    String serializeResponseInfo(ResponseInfo responseInfo, CefSerializeContext context);

    /**
     * Names of the request headers this manager takes; values arrive through setHeader.
     */
    List<String> getAcceptHeaderNames();

    /**
     * 设置请求Header
     * @param key Header Key
     * @param value Header Value
     */
    void setHeader(String key, String value);

    /**
     * VO转换为BE的字段映射处理
     * @param changes VO上共以同一对象修改的变更集合
     */
    ArrayList<IChangeDetail> convertChangefromVo(ArrayList<IChangeDetail> changes);

    /**
     * BE转换为VO的字段映射处理
     * @param changes BE上共以同一对象修改的变更集合
     */
    ArrayList<IChangeDetail> convertChange2Vo(ArrayList<IChangeDetail> changes);

    /**
     * 请求开始前处理类（单例获取对象等实际初始化处理）
     */
    void onBeforeRequest();

    /**
     * 请求结束后处理类（单例对象释放等处理）
     */
    void onFinallyRequest();

    /**
     * 反序列化VoDefaultValue
     * @param urlSplits
     * @param content
     */
    ArrayList<VoDefaultValue> deserializeVoDefaultValues(List<String> urlSplits, String content);

    /**
     * 反序列化VoDefaultValue
     * @param urlSplits
     * @param content
     */
    VoDefaultValue deserializeVoDefaultValue(List<String> urlSplits, String content);

    /**
     * Two overloads: one reads only the content, the other also gets the split URL parts, like the
     * VoDefaultValue readers above.
     */
    RetrieveDefaultParam deserializerRetrieveDefaultParam(String content);

    RetrieveDefaultParam deserializerRetrieveDefaultParam(List<String> urlSplits, String content);

    //加载等方法附带的本次的时间戳
    TimeStampContext getTimeStampContext();

    /**
     * Replaces the timestamp context that later loads in this request attach.
     */
    void setTimeStampContext(TimeStampContext timeStampContext);

    /**
     * authInfo is passed along with filter, as in queryWithAuthInfo. childnumber is boxed, so null
     * can be passed.
     */
    List<String> getDistinctFJM(String childentityid, EntityFilter filter, Integer childnumber, AuthInfo authInfo);
}
