package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.bef.api.be.BEInfo;
import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.api.event.save.AfterSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.api.lcp.BefContext;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.parameter.retrieve.RequestedBufferType;
import com.caldanor.edp.bef.api.parameter.retrieve.RespectiveRetrieveResult;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveResult;
import com.caldanor.edp.bef.api.parameter.save.SaveParameter;
import com.caldanor.edp.bef.core.session.BefSession;
import com.caldanor.edp.bef.core.session.BefSessionItem;
import com.caldanor.edp.bef.spi.action.assembler.delete.DeleteChildMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.mgrAssemblerFactory.IDefaultMgrActionAssFactory;
import com.caldanor.edp.bef.spi.action.assembler.mgrAssemblerFactory.MgrActionAssemblerFactory;
import com.caldanor.edp.bef.spi.action.assembler.retrieveDefault.RetrieveDefaultChildMgrActionAssembler;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntityDeSerializer;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntitySerializer;
import com.caldanor.edp.bef.spi.event.saveactionevent.IBefSaveEventListener;
import com.caldanor.edp.cef.api.dataType.base.IAccessorCreator;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.AbstractModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.Util;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.entity.IChildEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.repository.repo.BaseRootRepository;
import com.caldanor.edp.cef.spi.determination.IDetermination;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeJsonDeserializer;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeSerializer;
import com.caldanor.edp.cef.spi.validation.IValidation;
import com.caldanor.edp.cef.variable.api.data.IVariableData;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Manager of one business entity within a session. It keeps the entity's rows and unsaved changes
 * in the session, reads and writes rows through the entity's repository, and on save runs the
 * before-save determinations and validations and tells the save listeners. The subclass supplies
 * the entity's rows, accessors and serializers.
 */
public abstract class BEManager implements IBEManager, IBEManagerContext, ICMManager {
	private String beType;
	private String beId;
	private BefSession session;
	private BefSessionItem item;
	private Map<String, String> nodeRecord = Collections.emptyMap();
	private IStandardLcp lcp;

	// region hooks of the subclass
	protected abstract AbstractCefChangeSerializer getChangeSerializer();

	protected abstract AbstractCefChangeJsonDeserializer getChangeDeserializer();

	public abstract AbstractBizEntitySerializer getDataSerialize();

	public abstract AbstractBizEntityDeSerializer getDataDeserizlier();

	protected abstract IBusinessEntity createBusinessEntity(String id);

	public abstract IAccessorCreator getAccessorCreator();

	/** The determinations the entity runs on each root change before it is saved, in order. */
	protected List<IDetermination> getBeforeSaveDeterminations() {
		return Collections.emptyList();
	}

	/** The determinations the entity runs on each change of a row of the child node before it is saved, in order. */
	protected List<IDetermination> getChildBeforeSaveDeterminations(String childCode) {
		return Collections.emptyList();
	}

	/** The validations the entity runs on each root change before it is saved, in order. */
	protected List<IValidation> getBeforeSaveValidations() {
		return Collections.emptyList();
	}

	/** The factory of the assemblers the manager's actions run through. */
	protected IDefaultMgrActionAssFactory getMgrActionAssemblerFactory() {
		return new MgrActionAssemblerFactory();
	}
	// endregion

	/** Joins the manager to its LCP, the entity's type and id, the session and the node ids by code. */
	public void attach(IStandardLcp lcp, String beType, String beId, BefSession session, Map<String, String> nodeRecord) {
		this.lcp = lcp;
		this.beType = beType;
		this.beId = beId;
		this.session = session;
		this.item = session.getItem(beType);
		this.nodeRecord = nodeRecord;
	}

	@Override
	public String getBEType() {
		return beType;
	}

	@Override
	public IBEManagerContext getBEManagerContext() {
		return this;
	}

	@Override
	public IBEManager getBEManager() {
		return this;
	}

	/** This entity's LCP for its own type; a new LCP in the same session for another entity. */
	@Override
	public IStandardLcp getLcp(String type) {
		if (type == null || type.equals(beType)) {
			return lcp;
		}
		return LcpFactoryManagerUtils.getBefLcpFactory().createLcp(type);
	}

	@Override
	public ModelResInfo getModelResInfo() {
		return getModelInfo();
	}

	/** The entity's resource information; none unless the subclass builds it. */
	@Override
	public ModelResInfo getModelInfo() {
		return null;
	}

	@Override
	public String getMainNodeId() {
		return nodeRecord.get(createBusinessEntity(null).getNodeCode());
	}

	/** The entity's repository, found by its metadata id: an extension shares its base's config id. */
	private BaseRootRepository getRepository() {
		return (BaseRootRepository) LcpFactoryManagerUtils.getBefRepositoryFactory().createRepository(beId);
	}

	/** The root row entity of the id, with a context over its row in the session. */
	private IBusinessEntity getEntity(String id) {
		IBusinessEntity entity = createBusinessEntity(id);
		BENodeEntityContext context = new BENodeEntityContext(entity.getNodeCode(), id, item.getCurrentData().get(id),
				item.getOriginalData().get(id), item.getChanges().get(id), null, new BefCallContext());
		if (entity instanceof BENodeEntity) {
			((BENodeEntity) entity).setContext(context);
		}
		if (entity instanceof BusinessEntity) {
			((BusinessEntity) entity).setBEType(beType);
		}
		return entity;
	}

	// region retrieve
	@Override
	public RespectiveRetrieveResult retrieve(String dataId) {
		return retrieve(dataId, new RetrieveParam());
	}

	/** The row from the session, else from the repository (then kept in the session); no data when there is none. */
	@Override
	public RespectiveRetrieveResult retrieve(String dataId, RetrieveParam param) {
		RespectiveRetrieveResult result = new RespectiveRetrieveResult();
		if (param.getCacheType() == RequestedBufferType.Original && item.getOriginalData().containsKey(dataId)) {
			result.setData(item.getOriginalData().get(dataId));
			return result;
		}
		IEntityData data = param.getForceFromRepository() ? null : item.getCurrentData().get(dataId);
		IChangeDetail pending = item.getChanges().get(dataId);
		if (data == null && !isAdded(dataId) && (pending == null || pending.getChangeType() != ChangeType.Deleted)) {
			data = getRepository().retrieve(dataId);
			if (data != null) {
				item.getCurrentData().put(dataId, data);
				item.getOriginalData().put(dataId, (IEntityData) data.copy());
				item.getChanges().remove(dataId);
			}
		}
		result.setData(param.getCacheType() == RequestedBufferType.Original ? item.getOriginalData().get(dataId) : data);
		return result;
	}

	private boolean isAdded(String dataId) {
		IChangeDetail change = item.getChanges().get(dataId);
		return change != null && change.getChangeType() == ChangeType.Added;
	}

	@Override
	public RetrieveResult retrieve(List<String> dataIds) {
		return retrieve(dataIds, new RetrieveParam());
	}

	@Override
	public RetrieveResult retrieve(List<String> dataIds, RetrieveParam param) {
		RetrieveResult result = new RetrieveResult();
		for (String id : dataIds) {
			IEntityData data = retrieve(id, param).getData();
			if (data != null) {
				result.getDatas().put(id, data);
			}
		}
		return result;
	}

	/** The child row at the end of the node path; hierachyIds holds the root id, then one id per node. */
	@Override
	public RespectiveRetrieveResult retrieveChild(List<String> nodeCodes, List<String> hierachyIds, RetrieveParam param) {
		RespectiveRetrieveResult result = retrieve(hierachyIds.get(0), param);
		IEntityData data = result.getData();
		for (int i = 0; i < nodeCodes.size() && data != null; i++) {
			data = data.getChilds().get(nodeCodes.get(i)).getItem(hierachyIds.get(i + 1));
		}
		result.setData(data);
		return result;
	}
	// endregion

	// region new rows
	@Override
	public IEntityData retrieveDefault() {
		return retrieveDefault(UUID.randomUUID().toString());
	}

	/** A new root row with the entity's default values, added to the session. */
	@Override
	public IEntityData retrieveDefault(String dataId) {
		return retrieveDefault(dataId, null);
	}

	@Override
	public IEntityData retrieveDefault(Map<String, Object> defaultValues) {
		return retrieveDefault(UUID.randomUUID().toString(), defaultValues);
	}

	@Override
	public Map<String, IEntityData> retrieveDefault(List<String> dataIds) {
		Map<String, IEntityData> datas = new LinkedHashMap<>();
		for (String id : dataIds) {
			datas.put(id, retrieveDefault(id));
		}
		return datas;
	}

	private IEntityData retrieveDefault(String dataId, Map<String, Object> defaultValues) {
		IBusinessEntity entity = createBusinessEntity(dataId);
		IEntityData data = entity.createEntityData(dataId);
		entity.assignDefaultValue(data);
		setValues(data, defaultValues);
		item.getCurrentData().put(dataId, data);
		item.getChanges().put(dataId, new AddChangeDetail(data));
		return data;
	}

	private static void setValues(IEntityData data, Map<String, Object> values) {
		if (values != null) {
			for (Map.Entry<String, Object> value : values.entrySet()) {
				data.setValue(value.getKey(), value.getValue());
			}
		}
	}

	@Override
	public IEntityData retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds) {
		return retrieveDefaultChild(nodeCodes, hierachyIds, (Map<String, Object>) null);
	}

	@Override
	public IEntityData retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds, Map<String, Object> defaultValues) {
		RetrieveDefaultChildMgrActionAssembler assembler = getMgrActionAssemblerFactory().getRetrieveDefaultChildMgrActionAssembler(this, nodeCodes, hierachyIds);
		return retrieveDefaultChild(assembler.getNodeCodes(), assembler.getHierachyIdList(), UUID.randomUUID().toString(), defaultValues);
	}

	@Override
	public Map<String, IEntityData> retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds, List<String> dataIds) {
		RetrieveDefaultChildMgrActionAssembler assembler = getMgrActionAssemblerFactory().getRetrieveDefaultChildMgrActionAssembler(this, nodeCodes, hierachyIds);
		Map<String, IEntityData> datas = new LinkedHashMap<>();
		for (String id : dataIds) {
			datas.put(id, retrieveDefaultChild(assembler.getNodeCodes(), assembler.getHierachyIdList(), id, null));
		}
		return datas;
	}

	/**
	 * A new row of the last node of the path, with its default values, added below the row that
	 * hierachyIds leads to (the root id, then one id per node above the new row).
	 */
	private IEntityData retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds, String dataId,
			Map<String, Object> defaultValues) {
		String rootId = hierachyIds.get(0);
		IEntityData parentData = retrieve(rootId).getData();
		if (parentData == null) {
			throw new RuntimeException("没有找到数据" + rootId);
		}
		IBENodeEntity parent = getEntity(rootId);
		int last = nodeCodes.size() - 1;
		for (int i = 0; i < last; i++) {
			parentData = parentData.getChilds().get(nodeCodes.get(i)).getItem(hierachyIds.get(i + 1));
			parent = parent.getChildBEEntity(nodeCodes.get(i), hierachyIds.get(i + 1));
		}
		String childCode = nodeCodes.get(last);
		IEntityData child = parent.createChildEntityData(childCode, dataId);
		parent.getChildBEEntity(childCode, dataId).assignDefaultValue(child);
		setValues(child, defaultValues);
		if (child instanceof IChildEntityData) {
			((IChildEntityData) child).setParentID(parentData.getID());
		}
		ModifyChangeDetail change = pathChange(nodeCodes.subList(0, last), hierachyIds.subList(0, last + 1), childCode, new AddChangeDetail(child));
		modify(change);
		return child;
	}

	/** A change of the root row that carries the change of a row below it along the node path. */
	private static ModifyChangeDetail pathChange(List<String> nodeCodes, List<String> hierachyIds, String childCode,
			IChangeDetail childChange) {
		IChangeDetail change = childChange;
		String code = childCode;
		for (int i = nodeCodes.size(); i >= 0; i--) {
			ModifyChangeDetail parent = new ModifyChangeDetail(hierachyIds.get(i));
			parent.addChildChangeSet(code, change);
			change = parent;
			code = i > 0 ? nodeCodes.get(i - 1) : null;
		}
		return (ModifyChangeDetail) change;
	}
	// endregion

	// region changes
	/** Applies the change of a root row to its row in the session and keeps it for the save. */
	@Override
	public void modify(IChangeDetail change) {
		String id = change.getDataID();
		switch (change.getChangeType()) {
			case Added:
				item.getCurrentData().put(id, ((AddChangeDetail) change).getEntityData());
				break;
			case Deleted:
				item.getCurrentData().remove(id);
				break;
			default:
				IEntityData data = retrieve(id).getData();
				if (data == null) {
					throw new RuntimeException("没有找到数据" + id);
				}
				Util.applyTo(data, (ModifyChangeDetail) change);
		}
		IChangeDetail earlier = item.getChanges().get(id);
		IChangeDetail merged = earlier == null ? change : merge(earlier, change);
		if (merged == null) {
			item.getChanges().remove(id);
		} else {
			item.getChanges().put(id, merged);
		}
	}

	/**
	 * The later change of a root row merged into the earlier one. An added row already holds the
	 * later values (the session's row is the added data), so it stays an addition.
	 */
	private static IChangeDetail merge(IChangeDetail earlier, IChangeDetail later) {
		if (earlier.getChangeType() == ChangeType.Added && later.getChangeType() == ChangeType.Modify) {
			return earlier;
		}
		if (earlier instanceof ModifyChangeDetail && later instanceof ModifyChangeDetail) {
			ModifyChangeDetail target = (ModifyChangeDetail) earlier;
			target.getPropertyChanges().putAll(((ModifyChangeDetail) later).getPropertyChanges());
			for (Map.Entry<String, Map<String, IChangeDetail>> child : ((ModifyChangeDetail) later).getChildChanges().entrySet()) {
				for (IChangeDetail childChange : child.getValue().values()) {
					IChangeDetail existing = target.getChildChanges().containsKey(child.getKey())
							? target.getChildChanges().get(child.getKey()).get(childChange.getDataID()) : null;
					if (existing != null && existing.getChangeType() == ChangeType.Added && childChange.getChangeType() == ChangeType.Modify) {
						continue;
					}
					target.addChildChangeSet(child.getKey(), childChange);
				}
			}
			return target;
		}
		return Util.merge(earlier, later);
	}

	@Override
	public void modify(List<IChangeDetail> changes) {
		for (IChangeDetail change : changes) {
			modify(change);
		}
	}

	/** Deletes the root row, through the manager of the delete assembler's context. */
	@Override
	public void delete(String dataId) {
		getMgrActionAssemblerFactory().getDeleteMgrActionAssembler(this).getBEManagerContext().getBEManager()
				.modify(new DeleteChangeDetail(dataId));
	}

	@Override
	public void delete(List<String> dataIds) {
		IBEManager manager = getMgrActionAssemblerFactory().getMultiDeleteMgrActionAssembler(this).getBEManagerContext().getBEManager();
		for (String id : dataIds) {
			manager.modify(new DeleteChangeDetail(id));
		}
	}

	/** Deletes rows of the last node of the path below the row that hierachyIds leads to. */
	@Override
	public void deleteChild(List<String> nodeCodes, List<String> hierachyIds, List<String> ids) {
		DeleteChildMgrActionAssembler assembler = getMgrActionAssemblerFactory().getDeleteChildMgrActionAssembler(this, nodeCodes, hierachyIds, ids);
		List<String> codes = assembler.getNodeCodes();
		int last = codes.size() - 1;
		for (String id : assembler.getIds()) {
			modify(pathChange(codes.subList(0, last), assembler.getHierachyIdList().subList(0, last + 1), codes.get(last),
					new DeleteChangeDetail(id)));
		}
	}

	@Override
	public void modifyVariable(IChangeDetail change) {
		if (change instanceof AbstractModifyChangeDetail) {
			for (Map.Entry<String, Object> value : ((AbstractModifyChangeDetail) change).getPropertyChanges().entrySet()) {
				item.getVariables().setValue(value.getKey(), value.getValue());
			}
		}
	}

	@Override
	public IVariableData getVariables() {
		return item.getVariables();
	}

	@Override
	public BefContext getBefContext() {
		return item.getBefContext();
	}
	// endregion

	// region query
	@Override
	public List<IEntityData> query(EntityFilter filter) {
		return getRepository().query(filter == null ? new EntityFilter() : filter);
	}

	@Override
	public List<IEntityData> queryWithoutAuthInfo(EntityFilter filter) {
		return query(filter);
	}
	// endregion

	// region save
	@Override
	public void save(SaveParameter param) {
		save();
	}

	/**
	 * Saves the session's changes of the entity in one transaction: the listeners are told, the
	 * determinations and then the validations run on each root change (the child nodes'
	 * determinations on its child rows), the changes are written, the saved rows become the
	 * original rows, and the listeners are told again. Without changes nothing is written.
	 */
	@Override
	public void save() {
		addUdtValueChanges();
		if (item.getChanges().isEmpty()) {
			return;
		}
		List<IChangeDetail> changes = new ArrayList<>(item.getChanges().values());
		BEInfo beInfo = new BEInfo(beId, beType, createBusinessEntity(null).getNodeCode());
		Map<String, IBefSaveEventListener> listeners = SpringBeanUtils.getApplicationContext().getBeansOfType(IBefSaveEventListener.class);
		for (IBefSaveEventListener listener : listeners.values()) {
			listener.beforeSave(new BeforeSaveEventArgs(changes, session.getId(), beInfo));
		}
		for (IChangeDetail change : changes) {
			IBusinessEntity entity = getEntity(change.getDataID());
			BENodeActionContext context = new BENodeActionContext(this, entity);
			executeDeterminations(getBeforeSaveDeterminations(), context, change);
			executeChildDeterminations(entity, change);
			for (IValidation validation : getBeforeSaveValidations()) {
				if (validation.canExecute(change)) {
					validation.execute(context, change);
				}
			}
		}
		addUdtValueChanges();
		List<IChangeDetail> saved = new ArrayList<>(item.getChanges().values());
		atomicallyInvoke(() -> {
			BaseRootRepository repository = getRepository();
			for (IChangeDetail change : saved) {
				repository.save(change);
			}
		});
		for (IChangeDetail change : saved) {
			item.getChanges().remove(change.getDataID());
			IEntityData data = item.getCurrentData().get(change.getDataID());
			if (data == null) {
				item.getOriginalData().remove(change.getDataID());
			} else {
				item.getOriginalData().put(change.getDataID(), (IEntityData) data.copy());
			}
		}
		for (IBefSaveEventListener listener : listeners.values()) {
			listener.afterSave(new AfterSaveEventArgs(saved, session.getId(), beInfo));
		}
	}

	/**
	 * The child nodes' determinations on the child rows' changes within the change of the row (an added row's child rows
	 * as added rows), each row in its own context.
	 */
	private void executeChildDeterminations(IBENodeEntity entity, IChangeDetail change) {
		Map<String, Map<String, IChangeDetail>> childChanges = new LinkedHashMap<>();
		if (change instanceof ModifyChangeDetail) {
			childChanges = ((ModifyChangeDetail) change).getChildChanges();
		} else if (change instanceof AddChangeDetail) {
			for (Map.Entry<String, IEntityDataCollection> childs : ((AddChangeDetail) change).getEntityData().getChilds().entrySet()) {
				for (IEntityData child : childs.getValue()) {
					childChanges.computeIfAbsent(childs.getKey(), code -> new LinkedHashMap<>()).put(child.getID(), new AddChangeDetail(child));
				}
			}
		}
		for (Map.Entry<String, Map<String, IChangeDetail>> childs : childChanges.entrySet()) {
			for (IChangeDetail childChange : new ArrayList<>(childs.getValue().values())) {
				IBENodeEntity child = entity.getChildBEEntity(childs.getKey(), childChange.getDataID());
				executeDeterminations(getChildBeforeSaveDeterminations(childs.getKey()), new BENodeActionContext(this, child), childChange);
				executeChildDeterminations(child, childChange);
			}
		}
	}

	private static void executeDeterminations(List<IDetermination> determinations, BENodeActionContext context, IChangeDetail change) {
		for (IDetermination determination : determinations) {
			if (determination.canExecute(change)) {
				determination.execute(context, change);
			}
		}
	}

	/** UDT values of rows read in the session, and of their child rows, that were changed in place become changes of their rows. */
	private void addUdtValueChanges() {
		for (Map.Entry<String, IEntityData> row : item.getCurrentData().entrySet()) {
			IEntityData original = item.getOriginalData().get(row.getKey());
			IChangeDetail earlier = item.getChanges().get(row.getKey());
			if (original == null || (earlier != null && earlier.getChangeType() != ChangeType.Modify)) {
				continue;
			}
			ModifyChangeDetail change = udtValueChange(row.getValue(), original);
			if (change != null) {
				item.getChanges().put(row.getKey(), earlier == null ? change : merge(earlier, change));
			}
		}
	}

	/** The row's and its child rows' UDT values that differ from the original row's; null when none does. */
	private static ModifyChangeDetail udtValueChange(IEntityData row, IEntityData original) {
		ModifyChangeDetail change = new ModifyChangeDetail(row.getID());
		for (String name : row.getPropertyNames()) {
			Object value = row.getValue(name);
			if (value instanceof ICefData && !sameValue((ICefData) value, original.getValue(name))) {
				change.putItem(name, value);
			}
		}
		for (Map.Entry<String, IEntityDataCollection> childs : row.getChilds().entrySet()) {
			IEntityDataCollection originals = original.getChilds().get(childs.getKey());
			for (IEntityData child : childs.getValue()) {
				IEntityData childOriginal = originals == null ? null : originals.tryGet(child.getID());
				ModifyChangeDetail childChange = childOriginal == null ? null : udtValueChange(child, childOriginal);
				if (childChange != null) {
					change.addChildChangeSet(childs.getKey(), childChange);
				}
			}
		}
		return change.getPropertyChanges().isEmpty() && change.getChildChanges().isEmpty() ? null : change;
	}

	private static boolean sameValue(ICefData value, Object original) {
		if (!(original instanceof ICefData)) {
			return false;
		}
		for (String name : value.getPropertyNames()) {
			if (!Objects.equals(value.getValue(name), ((ICefData) original).getValue(name))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void atomicallyInvoke(Runnable action) {
		new TransactionTemplate(SpringBeanUtils.getBean(PlatformTransactionManager.class)).executeWithoutResult(status -> action.run());
	}

	/** Drops the unsaved changes and the rows read in the session. */
	@Override
	public void cancel() {
		item.clear();
	}

	@Override
	public void cleanUp() {
		item.clear();
	}
	// endregion

	// region data and serialization
	@Override
	public List<String> getDataIds() {
		return new ArrayList<>(item.getCurrentData().keySet());
	}

	@Override
	public IEntityData createData() {
		return createData(UUID.randomUUID().toString());
	}

	/** A new root row, not added to the session, behind an accessor. */
	@Override
	public IEntityData createData(String dataId) {
		return (IEntityData) getAccessorCreator().createAccessor(createObjectData(dataId));
	}

	@Override
	public IEntityData createObjectData() {
		return createObjectData(UUID.randomUUID().toString());
	}

	private IEntityData createObjectData(String dataId) {
		return createBusinessEntity(dataId).createEntityData(dataId);
	}

	/** A new row of the child node of the root node, behind an accessor. */
	@Override
	public IEntityData createChildData(String childCode, String dataId) {
		BENodeEntity root = (BENodeEntity) createBusinessEntity(dataId);
		return root.createChildAccessor(childCode, root.createChildEntityData(childCode, dataId));
	}

	@Override
	public IEntityData createUnlistenableChildData(String childCode, String dataId) {
		return createBusinessEntity(dataId).createChildEntityData(childCode, dataId);
	}

	@Override
	public IEntityData createUnlistenableData(String dataId) {
		return createObjectData(dataId);
	}

	/** The row as JSON, written by the entity's data serializer. */
	@Override
	public String serializeData(IEntityData data) {
		return serializeData(Collections.emptyList(), data);
	}

	@Override
	public String serializeDataForExpression(IEntityData data) {
		return serializeData(data);
	}

	/** The row of the node at the end of the path of child node codes, as JSON. */
	@Override
	public String serializeData(List<String> path, IEntityData data) {
		ObjectMapper mapper = new ObjectMapper();
		StringWriter writer = new StringWriter();
		try (JsonGenerator generator = mapper.getFactory().createGenerator(writer)) {
			getDataSerialize().getNodeSerializer(path).serialize(data, generator, mapper.getSerializerProviderInstance());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return writer.toString();
	}

	@Override
	public IEntityData deserializeData(String content) {
		return deserializeData(Collections.emptyList(), content);
	}

	/** A new row of the node at the end of the path, read from JSON by the entity's data deserializer. */
	@Override
	public IEntityData deserializeData(List<String> path, String content) {
		IEntityData data = createObjectData(null);
		for (String childCode : path) {
			data = (IEntityData) data.createChild(childCode);
		}
		SimpleModule module = new SimpleModule();
		module.addDeserializer(IEntityData.class, getDataDeserizlier().getNodeDeserializer(path));
		try {
			return new ObjectMapper().registerModule(module).readerForUpdating(data).forType(IEntityData.class).readValue(content);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String serializeChange(IChangeDetail change) {
		try {
			return changeMapper().writerFor(IChangeDetail.class).writeValueAsString(change);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public IChangeDetail deserializeChange(String content) {
		try {
			return changeMapper().readValue(content, IChangeDetail.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String serializeChanges(List<IChangeDetail> changes) {
		try {
			return changeMapper().writerFor(new TypeReference<List<IChangeDetail>>() {
			}).writeValueAsString(changes);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public List<IChangeDetail> deserializeChanges(String changes) {
		try {
			return changeMapper().readValue(changes, new TypeReference<List<IChangeDetail>>() {
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private ObjectMapper changeMapper() {
		SimpleModule module = new SimpleModule();
		module.addSerializer(IChangeDetail.class, getChangeSerializer());
		module.addDeserializer(IChangeDetail.class, getChangeDeserializer());
		return new ObjectMapper().registerModule(module);
	}
	// endregion
}
