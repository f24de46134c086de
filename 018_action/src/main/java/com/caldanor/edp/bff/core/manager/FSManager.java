/*
 * Serves one view object's data operations by turning each call into a VO action from
 * FSActionFactory and running it against the shared FSManagerContext, which holds the VO metadata,
 * the mapped BE's LCP and the field mappers. Modify, delete, save and custom actions go through
 * run, which keeps a VoActionContext on CefActionStack for exactly as long as the action runs.
 * JSON reading and writing builds a fresh Jackson ObjectMapper per call, with modules for the VO's
 * data and change convertors. Those convertors take their node information from getModelInfo,
 * which is built on first use and then cached. Several interface members do nothing, return fixed
 * values or throw UnsupportedOperationException.
 */
package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bef.api.lcp.AuthInfo;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.QueryResult;
import com.caldanor.edp.bff.api.manager.context.TimeStampContext;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveChildResult;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveResult;
import com.caldanor.edp.bff.api.manager.IFSAction;
import com.caldanor.edp.bff.core.action.FSActionFactory;
import com.caldanor.edp.bff.spi.action.actionstatck.VoActionContext;
import com.caldanor.edp.cef.core.entityaction.CefActionStack;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;
import com.caldanor.edp.bff.entity.RetrieveDefaultParam;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.api.action.EditResult;
import com.caldanor.edp.cef.api.dataType.entity.ICefRootEntity;
import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.api.request.RequestInfo;
import com.caldanor.edp.cef.api.response.ResponseContext;
import com.caldanor.edp.cef.api.response.ResponseInfo;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.variable.api.manager.IVariableManager;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.commonmodel.engine.core.data.EngineChildAccessor;
import com.caldanor.edp.commonmodel.engine.core.data.EngineRootAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.web.help.api.LookupQueryParam;
import com.caldanor.edp.web.help.api.LookupResult;

import com.caldanor.edp.bff.spi.BffChangeDeserConvertor;
import com.caldanor.edp.bff.spi.BffChangeSerConvertor;
import com.caldanor.edp.bff.spi.BffEntityDeserConvertor;
import com.caldanor.edp.bff.spi.BffEntitySerConvertor;
import com.caldanor.edp.bff.spi.builtin.BffModelResInfoImpl;
import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonDeserializer;
import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonSerializer;
import com.caldanor.edp.bff.spi.request.RequestConvertor;
import com.caldanor.edp.bff.spi.response.ResponseConvertor;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The manager of one view object run from its metadata: every call runs the VO action that
 * FSActionFactory gives for it, on the BE that the VO maps. Data carry the VO's field names.
 */
public class FSManager implements IFSManager {
	/**
	 * Created in the constructor with this manager; every action in this class runs against it, so
	 * it holds the state that calls share.
	 */
	private final FSManagerContext context;
	/**
	 * One per manager: this class reads its inner changeset and messages only in buildResponse and
	 * hands the object out through getResponseContext.
	 */
	private final ResponseContext responseContext = new ResponseContext();
	/**
	 * Only stored and returned here; it stays null until setTimeStampContext is called.
	 */
	private TimeStampContext timeStampContext;
	/**
	 * Null until the first getModelInfo call, which builds and keeps it; resInfo and so every
	 * serializer read it through that method.
	 */
	private BffModelResInfoImpl modelInfo;

	/**
	 * The context gets this manager so that its getModelResourceInfo can call back into
	 * getModelInfo.
	 */
	FSManager(GspViewModel viewModel, IGspCommonModel be, IStandardLcp lcp) {
		context = new FSManagerContext(this, viewModel, be, lcp);
	}

	/**
	 * Only builds the exception; callers throw it, and the message ends with the name of the
	 * unsupported feature.
	 */
	private static UnsupportedOperationException unsupported(String what) {
		return new UnsupportedOperationException("VO引擎不支持" + what);
	}

	/**
	 * The argument is ignored: the id returned is the context's, which starts as the VO metadata
	 * id and changes only through setVoId.
	 */
	@Override
	public String connect(String voId) {
		return context.getVoId();
	}

	/**
	 * tryConnect and close do nothing, since this manager keeps no connection of its own to open
	 * or release.
	 */
	@Override
	public void tryConnect() {
	}

	@Override
	public void close() {
	}

	@Override
	public void cancel() {
		context.executeAction(FSActionFactory.getCancelAction());
	}

	@Override
	public ResponseContext getResponseContext() {
		return responseContext;
	}

	@Override
	public IFSManagerContext getBffContext() {
		return context;
	}

	@Override
	public IEntityData retrieveDefault() {
		return context.executeAction(FSActionFactory.getRetrieveDefaultAction());
	}

	@Override
	public IEntityData retrieveDefault(String dataId) {
		return context.executeAction(FSActionFactory.getRetrieveDefaultAction(dataId));
	}

	@Override
	public IEntityData retrieveDefault(VoDefaultValue defaultValue) {
		return context.executeAction(FSActionFactory.getRetrieveDefaultAction(defaultValue));
	}

	@Override
	public ArrayList<IEntityData> retrieveDefaultBatch(RetrieveDefaultParam param) {
		return context.executeAction(FSActionFactory.getRetrieveDefaultBatchAction(param));
	}

	@Override
	public IEntityData retrieveDefaultChild(ArrayList<String> parentVoIds, ArrayList<String> childouCodes) {
		// FSActionFactory takes the node codes before the parent ids, so this and the other child
		// methods pass their first two arguments in reverse order.
		return context.executeAction(FSActionFactory.getRetrieveDefaultChildAction(childouCodes, parentVoIds));
	}

	@Override
	public ArrayList<IEntityData> retrieveDefaultChild(ArrayList<String> parentVoIds, ArrayList<String> childouCodes, ArrayList<String> ids) {
		return context.executeAction(FSActionFactory.getRetrieveDefaultChildWithIdsAction(childouCodes, parentVoIds, ids));
	}

	@Override
	public IEntityData retrieveDefaultChild(ArrayList<String> parentVoIds, ArrayList<String> childouCodes, VoDefaultValue defaultValue) {
		return context.executeAction(FSActionFactory.getRetrieveDefaultChildWithDefaultValueAction(childouCodes, parentVoIds, defaultValue));
	}

	@Override
	public ArrayList<IEntityData> retrieveDefaultChilds(ArrayList<String> parentVoIds, ArrayList<String> childouCodes,
														ArrayList<VoDefaultValue> defaultValues) {
		return context.executeAction(FSActionFactory.getMulitRetrieveDefaultWtihDefaultValueAction(childouCodes, parentVoIds, defaultValues));
	}

	@Override
	public ArrayList<IEntityData> retrieveDefaultChild(ArrayList<String> parentVoIds, ArrayList<String> childouCodes,
													   RetrieveDefaultParam param) {
		return context.executeAction(FSActionFactory.getRetrieveDefaultChildWithDefaultValueBatchAction(childouCodes, parentVoIds, param));
	}

	@Override
	public IEntityData retrieve(String dataId) {
		return context.executeAction(FSActionFactory.getRetrieveAction(dataId));
	}

	@Override
	public EditResult edit(String dataId) {
		return context.executeAction(FSActionFactory.getEditAction(dataId));
	}

	/** Without a parameter (036's CopyMainObjVOAction passes none), as retrieve(dataId). */
	@Override
	public IEntityData retrieve(String dataId, RetrieveParam param) {
		return param == null ? retrieve(dataId) : context.executeAction(FSActionFactory.getRetrieveAction(dataId, param));
	}

	@Override
	public List<IEntityData> retrieve(ArrayList<String> dataIds, RetrieveParam param) {
		return context.executeAction(FSActionFactory.getMultiRetrieveAction(dataIds, param));
	}

	@Override
	public IEntityData retrieveChild(ArrayList<String> hierachyIds, ArrayList<String> nodeCodes, RetrieveParam param) {
		return context.executeAction(FSActionFactory.getRetrieveChildAction(nodeCodes, hierachyIds, param));
	}

	@Override
	public ArrayList<IEntityData> retrieveChild(ArrayList<String> hierachyIds, ArrayList<String> nodeCodes, ArrayList<String> dataIds,
												RetrieveParam param) {
		return context.executeAction(FSActionFactory.getRetrieveChildAndChildAction(nodeCodes, hierachyIds, dataIds, param));
	}

	@Override
	public void modify(IChangeDetail change) {
		// Runs under the modify action id, with the change stored under the key "change" in the
		// stack entry's parameters.
		run(InternalExtendActionUtil.ModifyActionId, "Modify", "change", change, FSActionFactory.getModifyAction(change));
	}

	@Override
	public QueryResult query(EntityFilter filter) {
		// The pagination is read from the filter after the query action has run, so any values the
		// action wrote into it come back in the result.
		return toQueryResult(context.executeAction(FSActionFactory.getQueryAction(filter)), filter);
	}

	@Override
	public QueryResult queryWithAuthInfo(EntityFilter filter, AuthInfo authInfo) {
		return toQueryResult(context.executeAction(FSActionFactory.getQueryWithAuthInfoAction(filter, authInfo)), filter);
	}

	private static QueryResult toQueryResult(List<IEntityData> datas, EntityFilter filter) {
		QueryResult result = new QueryResult();
		result.setResult(datas);
		// A null filter gives a null pagination instead of failing.
		result.setPagination(filter == null ? null : filter.getPagination());
		return result;
	}

	@Override
	public List<IEntityData> query(String parentCode, Pagination pagination, String order) {
		throw unsupported("按父节点查询");
	}

	@Override
	public void delete(String dataId) {
		// Single delete: the stack entry carries the key "dataId" with that one id.
		run(InternalExtendActionUtil.DeleteActionId, "Delete", "dataId", dataId, FSActionFactory.getDeleteAction(dataId));
	}

	@Override
	public void delete(ArrayList<String> dataIds) {
		run(InternalExtendActionUtil.MultiDeleteActionId, "MultiDelete", "dataIds", dataIds, FSActionFactory.getMultiDeleteAction(dataIds));
	}

	@Override
	public void deleteAndSave(String dataId) {
		// One action both deletes and saves, but the stack entry uses the Delete id and code, so
		// listeners see it as a Delete.
		run(InternalExtendActionUtil.DeleteActionId, "Delete", "dataId", dataId, FSActionFactory.getDeleteAndSaveAction(dataId));
	}

	@Override
	public void deleteAndSave(ArrayList<String> dataIds) {
		// Two separate runs, each with its own stack entry: MultiDelete, then Save. If the delete
		// throws, save is never reached.
		delete(dataIds);
		save();
	}

	@Override
	public void deleteChild(List<String> hierachyIds, List<String> nodeCodes, List<String> ids) {
		// Runs without run, so no VoActionContext is pushed for child deletes.
		context.executeAction(FSActionFactory.getDeleteChildAction(nodeCodes, hierachyIds, ids));
	}

	@Override
	public void save() {
		// Save has no parameters, so its stack entry gets an empty map.
		run(SAVE_ACTION_ID, "Save", null, null, FSActionFactory.getSaveAction());
	}

	/** The id of the VO's save, under which the BE audit (BefVoActionAuditExecutor) audits its added, modified and deleted rows. */
	private static final String SAVE_ACTION_ID = "6cb6c52d-6cb3-4f26-89c0-af9bd54ccf72";

	/**
	 * A null parameter name gives an empty map; otherwise a one-entry HashMap, which may hold a
	 * null value. For example, delete("42") gives {"dataId": "42"}. The singleton map is copied
	 * because the stack entry needs a HashMap.
	 */
	private void run(String actionId, String actionCode, String parameter, Object value, IFSAction<?> action) {
		run(actionId, actionCode, parameter == null ? new HashMap<>() : new HashMap<>(Collections.singletonMap(parameter, value)), action);
	}

	/** Runs a VO action with its context on the action stack, where the BE's save listeners find it. */
	private <T> T run(String actionId, String actionCode, HashMap<String, Object> parameters, IFSAction<T> action) {
		// The pop sits in finally, so the stack stays balanced even when the action throws; a
		// nested run pushes on top and is popped first.
		CefActionStack.push(new VoActionContext(context.getVoId(), actionId, actionCode, parameters));
		try {
			return context.executeAction(action);
		} finally {
			CefActionStack.pop();
		}
	}

	/** New VO data of the root node with its fields' initial values, behind an accessor that records its changes. */
	@Override
	public IEntityData createData() {
		IEntityData data = context.createData();
		// Initial values are set on the raw data before it is wrapped in the accessor.
		CMUtil.initValue(context.getViewModel().getMainObject(), data);
		return new EngineRootAccessor(context.getViewModel().getMainObject(), data);
	}

	@Override
	public IEntityData createData(String voCode) {
		// Raw data with no initial values and no accessor; a null, empty or main-node code gives
		// root data.
		return context.createData(voCode);
	}

	@Override
	public IEntityData createChildData(String childCode, String dataId) {
		IEntityData data = context.createData(childCode);
		// A null or empty id leaves the id that the new data was created with.
		if (dataId != null && !dataId.isEmpty()) {
			data.setID(dataId);
		}
		return new EngineChildAccessor(context.findVoObject(childCode), data);
	}

	@Override
	public IEntityData createUnlistenableData(String dataId) {
		// The two unlistenable variants set the id unconditionally and return the bare data, with
		// no accessor and no initial values.
		IEntityData data = context.createData();
		data.setID(dataId);
		return data;
	}

	@Override
	public IEntityData createUnlistenableChildData(String childCode, String dataId) {
		IEntityData data = context.createData(childCode);
		data.setID(dataId);
		return data;
	}

	@Override
	public ICefRootEntity createEntity(String dataId) {
		// The entity is built on the main node with the given id.
		return new VoEntity(context.getViewModel().getMainObject(), dataId);
	}

	@Override
	public LookupResult getElementHelp(String voCode, String searchInfo, String filter) {
		throw unsupported("帮助");
	}

	@Override
	public LookupResult getElementHelp(String voCode, String searchInfo, LookupQueryParam param) {
		throw unsupported("帮助");
	}

	@Override
	public Class getDefaultValueType() {
		return VoDefaultValue.class;
	}

	@Override
	public Class getChangeInfoType() {
		return IChangeDetail.class;
	}

	@Override
	public Class getRequsetType() {
		return RequestInfo.class;
	}

	/** The request body's data changes, read by the VO's change deserializer. */
	@Override
	public RequestInfo buildRequest(String requestBody, CefSerializeContext serContext) {
		// The convertor is given a fresh RequestInfo, this VO's change deserializer and this
		// manager.
		RequestConvertor convertor = new RequestConvertor() {
			@Override
			protected RequestInfo createRequsetInfo() {
				return new RequestInfo();
			}

			@Override
			protected AbstractBffChangeJsonDeserializer getJsonConverter() {
				return changeDeserializer();
			}

			@Override
			protected IFSManager createFsManager() {
				return FSManager.this;
			}
		};
		convertor.setContext(serContext);
		// A new mapper with the convertor registered as RequestInfo's deserializer; json turns any
		// parse failure into a RuntimeException.
		return json(() -> new ObjectMapper().registerModule(new SimpleModule().addDeserializer(RequestInfo.class, convertor))
				.readValue(requestBody, RequestInfo.class));
	}

	@Override
	public ResponseInfo createResponse() {
		return new ResponseInfo();
	}

	@Override
	public void dealRequest(RequestInfo request) {
		// Changes are applied in request order, each through modify with its own stack entry. If
		// one throws, the remaining changes and the variable change are skipped.
		for (IChangeDetail change : request.getDataChange()) {
			modify(change);
		}
		dealVariable(request.getVariableChange());
	}

	@Override
	public void dealVariable(IChangeDetail change) {
		// A request without a variable change leaves the variables untouched.
		if (change != null) {
			context.getLcp().modifyVariable(change);
		}
	}

	@Override
	public ResponseInfo buildResponse(Object returnValue) {
		ResponseInfo response = createResponse();
		response.setReturnValue(returnValue);
		// The inner changes and messages come from this manager's responseContext, however the
		// return value was produced.
		response.setInnerDataChange(responseContext.getInnerChangeset());
		response.setMessage(responseContext.getMessages());
		return response;
	}

	/** A VO run from its metadata has no variables of its own. */
	@Override
	public IVariableManager createVariableManager() {
		return null;
	}

	/** The VO's resource information: each node's from its metadata (VoNodeResInfo), built once. */
	@Override
	public ModelResInfo getModelInfo() {
		if (modelInfo == null) {
			GspViewModel vo = context.getViewModel();
			// The VO id is passed both as id and as the second id argument, with "bff" as the
			// first. Constructing VoNodeResInfo fills modelInfo, so its result is not kept.
			modelInfo = new BffModelResInfoImpl("bff", vo.getID(), vo.getID(), vo.getCode());
			new VoNodeResInfo(vo.getMainObject(), modelInfo);
		}
		return modelInfo;
	}

	@Override
	public RetrieveResult retrieveWithChildPagination(String dataId, com.caldanor.edp.bff.api.param.retrieve.RetrieveParam param) {
		// This RetrieveParam is the bff one, not the bef type taken by the retrieve overloads.
		return context.executeAction(FSActionFactory.getRetrieveWithChildPagination(dataId, param));
	}

	@Override
	public RetrieveChildResult retrieveChildByIndex(ArrayList<String> hierachyIds, ArrayList<String> nodeCodes, Pagination page) {
		return context.executeAction(FSActionFactory.getRetrieveChildByIndexAction(nodeCodes, hierachyIds, page));
	}

	/** Runs the VO's action of that code, made from the class its component names, with the parameters in their order. */
	@Override
	public Object executeCustomAction(String code, LinkedHashMap<String, Object> params) {
		// Only MappedCdpAction entries are searched, by exact code, and the first match wins; no
		// match throws with the VO code and the action code.
		MappedCdpAction action = (MappedCdpAction) context.getViewModel().getActions().stream()
				.filter(item -> item instanceof MappedCdpAction && item.getCode().equals(code)).findFirst()
				.orElseThrow(() -> new RuntimeException("找不到VO自定义动作" + context.getViewModel().getCode() + "." + code));
		// The map's insertion order gives the constructor's argument order: {"id": "7", "flag":
		// true} becomes new X("7", true). The whole map also goes into the stack entry as the
		// parameters.
		return run(action.getID(), code, params, instantiate(action, params.values().toArray()));
	}

	/**
	 * The VO action of the class that the action's component names (its package name, then its name), made with its
	 * constructor that takes the parameters; the context comes when the action runs.
	 */
	private static IFSAction<?> instantiate(MappedCdpAction action, Object[] pars) {
		// A null result throws; an object whose class is not an IFSAction fails with
		// ClassCastException at the cast.
		Object instance = CMUtil.newComponent(action.getComponentPkgName(), action.getComponentName(), pars);
		if (instance == null) {
			throw new RuntimeException("动作对应的构件元数据不存在" + action.getCode() + "." + action.getComponentName());
		}
		return (IFSAction<?>) instance;
	}

	/** Adds the data as a new row and saves it; the saved row is read back. */
	@Override
	public IEntityData createAndSave(IEntityData data) {
		// The row is read back by the data's own id, so the data must carry its id before the
		// call.
		modify(new AddChangeDetail(data));
		save();
		return retrieve(data.getID());
	}

	/** Sets the fields of the row, and of its child rows, to the data's values and saves it; the saved row is read back. */
	@Override
	public IEntityData modifyAndSave(IEntityData data) {
		modify(changeOf(data));
		save();
		return retrieve(data.getID());
	}

	/**
	 * Puts every property, changed or not, and recursively turns each child row into a child
	 * change under its node code. For example, a row with 2 properties and 3 rows under "Items"
	 * gives a change with 2 items and 3 child changes under "Items".
	 */
	private static ModifyChangeDetail changeOf(IEntityData data) {
		ModifyChangeDetail change = new ModifyChangeDetail(data.getID());
		for (String name : data.getPropertyNames()) {
			change.putItem(name, data.getValue(name));
		}
		data.getChilds().forEach((code, rows) -> rows.forEach(row -> change.addChildChangeSet(code, changeOf(row))));
		return change;
	}

	@Override
	public boolean isEngine() {
		return true;
	}

	/** The response, its return value written by the VO's data serializer and its inner changes by its change serializer. */
	@Override
	public String serializeResponseInfo(ResponseInfo responseInfo, CefSerializeContext serContext) {
		ResponseConvertor convertor = new ResponseConvertor() {
			@Override
			protected IFSManager createFsManager() {
				return FSManager.this;
			}

			@Override
			protected AbstractBffChangeJsonSerializer getJsonConverter() {
				return changeSerializer();
			}
		};
		convertor.setContext(serContext);
		// The empty path gives a mapper with the main node's data convertors, so the return value
		// is written with them; the ResponseInfo serializer is added on top.
		return json(() -> dataMapper(Collections.emptyList()).registerModule(new SimpleModule().addSerializer(ResponseInfo.class, convertor))
				.writeValueAsString(responseInfo));
	}

	@Override
	public List<String> getAcceptHeaderNames() {
		// No headers are accepted, and setHeader ignores what it is given.
		return Collections.emptyList();
	}

	@Override
	public void setHeader(String key, String value) {
	}

	@Override
	public ArrayList<IChangeDetail> convertChangefromVo(ArrayList<IChangeDetail> changes) {
		// Each change becomes a VO-to-BE change, in order, through a VoChangeConvertor that the
		// context creates anew on each call.
		ArrayList<IChangeDetail> result = new ArrayList<>();
		for (IChangeDetail change : changes) {
			result.add(context.getChangeConvertor().convertFromVMChange(change));
		}
		return result;
	}

	@Override
	public ArrayList<IChangeDetail> convertChange2Vo(ArrayList<IChangeDetail> changes) {
		ArrayList<IChangeDetail> result = new ArrayList<>();
		for (IChangeDetail change : changes) {
			// The reverse direction: each BE change becomes a VO change.
			result.add(context.getChangeConvertor().convertFromBEChange(change));
		}
		return result;
	}

	@Override
	public void onBeforeRequest() {
	}

	@Override
	public void onFinallyRequest() {
	}

	/** Default values are read as their JSON gives them: the URL parts are not needed. */
	@Override
	public ArrayList<VoDefaultValue> deserializeVoDefaultValues(List<String> urlSplits, String content) {
		// A plain mapper with no VO convertors reads the default values.
		return json(() -> new ObjectMapper().readValue(content, new TypeReference<ArrayList<VoDefaultValue>>() {
		}));
	}

	@Override
	public VoDefaultValue deserializeVoDefaultValue(List<String> urlSplits, String content) {
		return json(() -> new ObjectMapper().readValue(content, VoDefaultValue.class));
	}

	@Override
	public RetrieveDefaultParam deserializerRetrieveDefaultParam(String content) {
		return json(() -> new ObjectMapper().readValue(content, RetrieveDefaultParam.class));
	}

	@Override
	public RetrieveDefaultParam deserializerRetrieveDefaultParam(List<String> urlSplits, String content) {
		// The URL parts are ignored, as in the other default-value readers.
		return deserializerRetrieveDefaultParam(content);
	}

	@Override
	public TimeStampContext getTimeStampContext() {
		return timeStampContext;
	}

	@Override
	public void setTimeStampContext(TimeStampContext timeStampContext) {
		this.timeStampContext = timeStampContext;
	}

	@Override
	public List<String> getDistinctFJM(String childentityid, EntityFilter filter, Integer childnumber, AuthInfo authInfo) {
		throw unsupported("getDistinctFJM");
	}

	/** The resource information of the VO's node at the end of the path of child node codes. */
	private CefEntityResInfoImpl resInfo(List<String> path) {
		// The walk starts at the root node's information, and each code selects a child. For
		// example, ["Items", "Details"] goes root, then Items, then its Details; an empty path
		// gives the root.
		BffModelResInfoImpl model = (BffModelResInfoImpl) getModelInfo();
		CefEntityResInfoImpl info = (CefEntityResInfoImpl) model.getCustomResource(model.getRootNodeCode());
		for (String childCode : path) {
			info = info.getChildEntityResInfos().get(childCode);
		}
		return info;
	}

	private ObjectMapper dataMapper(List<String> path) {
		CefEntityResInfoImpl info = resInfo(path);
		SimpleModule module = new SimpleModule();
		// The root flag is true only for the empty path; the same node information goes to both
		// the serializer and the deserializer.
		module.addSerializer(IEntityData.class, (JsonSerializer) new BffEntitySerConvertor(info.getEntityCode(), path.isEmpty(), context.getVoId(), info));
		module.addDeserializer(IEntityData.class, (JsonDeserializer) new BffEntityDeserConvertor(info.getEntityCode(), path.isEmpty(), context.getVoId(), info));
		return new ObjectMapper().registerModule(module);
	}

	private ObjectMapper changeMapper() {
		SimpleModule module = new SimpleModule();
		// Changes are always handled by the main node's convertors, whatever node they concern.
		module.addSerializer(IChangeDetail.class, changeSerializer());
		module.addDeserializer(IChangeDetail.class, changeDeserializer());
		return new ObjectMapper().registerModule(module);
	}

	/** The VO's change serializer, over its main node's resource information. */
	private BffChangeSerConvertor changeSerializer() {
		CefEntityResInfoImpl info = resInfo(Collections.emptyList());
		return new BffChangeSerConvertor(info.getEntityCode(), true, context.getVoId(), info);
	}

	/** The VO's change deserializer, over its main node's resource information. */
	private BffChangeDeserConvertor changeDeserializer() {
		CefEntityResInfoImpl info = resInfo(Collections.emptyList());
		return new BffChangeDeserConvertor(info.getEntityCode(), true, context.getVoId(), info);
	}

	@Override
	public String serializeData(IEntityData entity) {
		return serializeData(Collections.emptyList(), entity);
	}

	@Override
	public String serializeDataForExpression(IEntityData data) {
		// Data for expressions is written exactly as for serializeData.
		return serializeData(data);
	}

	@Override
	public IEntityData deserializeData(String content) {
		return deserializeData(Collections.emptyList(), content);
	}

	@Override
	public String serializeData(List<String> path, IEntityData entity) {
		// writerFor fixes the root type as IEntityData, so the module's IEntityData serializer
		// handles whatever implementation is passed, such as an accessor.
		return json(() -> dataMapper(path).writerFor(IEntityData.class).writeValueAsString(entity));
	}

	@Override
	public IEntityData deserializeData(List<String> path, String content) {
		return json(() -> dataMapper(path).readValue(content, IEntityData.class));
	}

	@Override
	public String serializeChanges(List<IChangeDetail> changeDetails) {
		// The TypeReference makes each list element be written as an IChangeDetail through the
		// change serializer.
		return json(() -> changeMapper().writerFor(new TypeReference<List<IChangeDetail>>() {
		}).writeValueAsString(changeDetails));
	}

	@Override
	public List<IChangeDetail> deserializeChanges(String content) {
		return json(() -> changeMapper().readValue(content, new TypeReference<List<IChangeDetail>>() {
		}));
	}

	@Override
	public String serializeChange(IChangeDetail changeDetail) {
		return json(() -> changeMapper().writerFor(IChangeDetail.class).writeValueAsString(changeDetail));
	}

	@Override
	public IChangeDetail deserializeChange(String content) {
		return json(() -> changeMapper().readValue(content, IChangeDetail.class));
	}

	private static <T> T json(Callable<T> call) {
		try {
			// Any exception, whether checked (such as Jackson's IOException) or unchecked, is
			// rethrown as a RuntimeException with the original as its cause.
			return call.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
