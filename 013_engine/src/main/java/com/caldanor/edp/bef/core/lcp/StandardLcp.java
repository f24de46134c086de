/*
 * Gives callers the standard business-entity operations by passing each call, with its arguments
 * and result unchanged, to a manager. Retrieving, default rows, changes, queries, deletion, saving
 * and serialization all go through it. The session is fixed when the LCP is built: the named open
 * session if one is found, else the thread's current one. The manager is made on first use and, if
 * it is a BEManager, attached to this LCP with the entity type, metadata id, session and node
 * record. Subclasses supply the manager, the type and the node record.
 */
package com.caldanor.edp.bef.core.lcp;

import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.api.lcp.BefContext;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RespectiveRetrieveResult;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveResult;
import com.caldanor.edp.bef.api.parameter.save.SaveParameter;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.session.BefSession;
import com.caldanor.edp.bef.core.session.BefSessionManager;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.variable.api.data.IVariableData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LCP of a business entity: works in the current session (or the one named) through the manager
 * that the subclass creates, handing every call on to it.
 */
public abstract class StandardLcp implements IStandardLcp {
	private final BefSession session;
	/**
	 * Null until the first getBEManager call; every operation goes through getBEManager, so the
	 * manager is created on first use and reused afterwards.
	 */
	private IBEManager manager;

	protected StandardLcp() {
		// getCurrentSession yields the thread's open session, or a fresh one the session manager
		// does not keep, so two LCPs built outside any session each get their own.
		session = BefSessionManager.getCurrentSession();
	}

	protected StandardLcp(String sessionId) {
		// getSession gives null for a null id, an unknown id or an expired session, which it also
		// removes; each of these falls back to the current session.
		BefSession named = BefSessionManager.getSession(sessionId);
		session = named != null ? named : BefSessionManager.getCurrentSession();
	}

	/** Node id by node code. */
	protected abstract HashMap<String, String> getNodeRecord();

	/**
	 * Called on the first getBEManager call; a manager that is not a BEManager is used as
	 * returned, without attach.
	 */
	protected abstract IBEManager createBEManager();

	/** The entity's type: its config id. */
	protected abstract String getBEType();

	/** The id of the entity's metadata; null when the LCP does not know it. */
	protected String getBEID() {
		// This default null is what attach receives as the metadata id.
		return null;
	}

	public IBEManager getBEManager() {
		// The field is assigned before attach runs, so a getBEManager call made during attach
		// returns this manager instead of creating another.
		if (manager == null) {
			manager = createBEManager();
			// Other IBEManager implementations skip attach and so get neither the session nor the
			// entity type from this LCP.
			if (manager instanceof BEManager) {
				((BEManager) manager).attach(this, getBEType(), getBEID(), session, getNodeRecord());
			}
		}
		return manager;
	}

	@Override
	public RespectiveRetrieveResult retrieve(String dataId) {
		// Exceptions thrown by the manager reach the caller unchanged, here and in every operation
		// below.
		return getBEManager().retrieve(dataId);
	}

	@Override
	public RespectiveRetrieveResult retrieve(String dataId, RetrieveParam param) {
		return getBEManager().retrieve(dataId, param);
	}

	@Override
	public RetrieveResult retrieve(List<String> dataIds) {
		return getBEManager().retrieve(dataIds);
	}

	@Override
	public RetrieveResult retrieve(List<String> dataIds, RetrieveParam param) {
		return getBEManager().retrieve(dataIds, param);
	}

	@Override
	public RespectiveRetrieveResult retrieveChild(List<String> nodeCodes, List<String> hierachyIds, RetrieveParam param) {
		return getBEManager().retrieveChild(nodeCodes, hierachyIds, param);
	}

	@Override
	public IEntityData retrieveDefault() {
		return getBEManager().retrieveDefault();
	}

	@Override
	public IEntityData retrieveDefault(String dataId) {
		return getBEManager().retrieveDefault(dataId);
	}

	@Override
	public IEntityData retrieveDefault(Map<String, Object> defaultValues) {
		return getBEManager().retrieveDefault(defaultValues);
	}

	@Override
	public Map<String, IEntityData> retrieveDefault(List<String> dataIds) {
		return getBEManager().retrieveDefault(dataIds);
	}

	@Override
	public IEntityData retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds) {
		return getBEManager().retrieveDefaultChild(nodeCodes, hierachyIds);
	}

	@Override
	public IEntityData retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds, Map<String, Object> defaultValues) {
		return getBEManager().retrieveDefaultChild(nodeCodes, hierachyIds, defaultValues);
	}

	@Override
	public Map<String, IEntityData> retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds, List<String> dataIds) {
		return getBEManager().retrieveDefaultChild(nodeCodes, hierachyIds, dataIds);
	}

	@Override
	public void modify(IChangeDetail change) {
		getBEManager().modify(change);
	}

	@Override
	public void modify(List<IChangeDetail> changes) {
		getBEManager().modify(changes);
	}

	@Override
	public List<IEntityData> query(EntityFilter filter) {
		return getBEManager().query(filter);
	}

	@Override
	public List<IEntityData> queryWithoutAuthInfo(EntityFilter filter) {
		return getBEManager().queryWithoutAuthInfo(filter);
	}

	@Override
	public void delete(String dataId) {
		getBEManager().delete(dataId);
	}

	@Override
	public void delete(List<String> dataIds) {
		getBEManager().delete(dataIds);
	}

	@Override
	public void deleteChild(List<String> nodeCodes, List<String> hierachyIds, List<String> ids) {
		getBEManager().deleteChild(nodeCodes, hierachyIds, ids);
	}

	@Override
	public void save() {
		getBEManager().save();
	}

	@Override
	public void save(SaveParameter param) {
		getBEManager().save(param);
	}

	@Override
	public void cancel() {
		getBEManager().cancel();
	}

	@Override
	public void cleanUp() {
		getBEManager().cleanUp();
	}

	@Override
	public void atomicallyInvoke(Runnable action) {
		getBEManager().atomicallyInvoke(action);
	}

	@Override
	public IVariableData getVariables() {
		return getBEManager().getVariables();
	}

	@Override
	public void modifyVariable(IChangeDetail change) {
		getBEManager().modifyVariable(change);
	}

	@Override
	public BefContext getBefContext() {
		return getBEManager().getBefContext();
	}

	@Override
	public String serializeChanges(List<IChangeDetail> changes) {
		return getBEManager().serializeChanges(changes);
	}

	@Override
	public List<IChangeDetail> deserializeChanges(String changes) {
		return getBEManager().deserializeChanges(changes);
	}

	@Override
	public IEntityData createData() {
		return getBEManager().createData();
	}

	@Override
	public IEntityData createData(String dataId) {
		return getBEManager().createData(dataId);
	}

	@Override
	public IEntityData createObjectData() {
		return getBEManager().createObjectData();
	}

	@Override
	public IEntityData createChildData(String childCode, String dataId) {
		return getBEManager().createChildData(childCode, dataId);
	}

	@Override
	public IEntityData createUnlistenableChildData(String childCode, String dataId) {
		return getBEManager().createUnlistenableChildData(childCode, dataId);
	}

	@Override
	public List<String> getDataIds() {
		return getBEManager().getDataIds();
	}

	@Override
	public String getMainNodeId() {
		return getBEManager().getMainNodeId();
	}

	@Override
	public ModelResInfo getModelInfo() {
		return getBEManager().getModelInfo();
	}
}
