/*
 * Groups what one entity's LCP offers: retrieves by id or by node path, default rows, modify
 * through change details, delete, save or cancel, variables, change serialization and data
 * creation. Child operations take the node path and the ids of the rows along it, as
 * DeleteChildMgrActionAssembler holds them.
 */
package com.caldanor.edp.bef.api.lcp;

import com.caldanor.edp.bef.api.be.IBEService;
import com.caldanor.edp.bef.api.parameter.retrieve.RespectiveRetrieveResult;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveResult;
import com.caldanor.edp.bef.api.parameter.save.SaveParameter;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.variable.api.data.IVariableData;

import java.util.List;
import java.util.Map;

/**
 * Local consumption point of one business entity within the current session: reads, changes and
 * saves its data.
 */
public interface IStandardLcp extends IBEService {
	/**
	 * The single-id form returns a RespectiveRetrieveResult whose data is null when there is no
	 * row; the list forms return a RetrieveResult mapping each found id to its row.
	 */
	RespectiveRetrieveResult retrieve(String dataId);

	/**
	 * RetrieveParam chooses locking, reading from the repository, the buffer (CurrentData or
	 * Original) and a retrieve filter.
	 */
	RespectiveRetrieveResult retrieve(String dataId, RetrieveParam param);

	RetrieveResult retrieve(List<String> dataIds);

	RetrieveResult retrieve(List<String> dataIds, RetrieveParam param);

	RespectiveRetrieveResult retrieveChild(List<String> nodeCodes, List<String> hierachyIds, RetrieveParam param);

	IEntityData retrieveDefault();

	IEntityData retrieveDefault(String dataId);

	IEntityData retrieveDefault(Map<String, Object> defaultValues);

	Map<String, IEntityData> retrieveDefault(List<String> dataIds);

	IEntityData retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds);

	IEntityData retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds, Map<String, Object> defaultValues);

	Map<String, IEntityData> retrieveDefaultChild(List<String> nodeCodes, List<String> hierachyIds, List<String> dataIds);

	void modify(IChangeDetail change);

	void modify(List<IChangeDetail> changes);

	List<IEntityData> queryWithoutAuthInfo(EntityFilter filter);

	void delete(String dataId);

	void delete(List<String> dataIds);

	void deleteChild(List<String> nodeCodes, List<String> hierachyIds, List<String> ids);

	void save();

	/**
	 * A new SaveParameter has clearLock true, so it has to be set to false explicitly.
	 */
	void save(SaveParameter param);

	void cancel();

	/** Ends the use of the LCP: drops the data it holds in the session. */
	void cleanUp();

	void atomicallyInvoke(Runnable action);

	IVariableData getVariables();

	void modifyVariable(IChangeDetail change);

	BefContext getBefContext();

	/**
	 * serializeChanges and deserializeChanges convert between change lists and a string; the list
	 * deserializeChanges returns has the type modify(List) takes.
	 */
	String serializeChanges(List<IChangeDetail> changes);

	List<IChangeDetail> deserializeChanges(String changes);

	IEntityData createData();

	IEntityData createData(String dataId);

	IEntityData createObjectData();

	IEntityData createChildData(String childCode, String dataId);

	IEntityData createUnlistenableChildData(String childCode, String dataId);

	List<String> getDataIds();

	String getMainNodeId();

	ModelResInfo getModelInfo();
}
