/*
 * Holds the extension actions of a view model's data operations as separate VMActionCollection
 * lists, one per stage, grouped as mapping, query, retrieve, modify, create, delete, save and
 * multi-delete. Most groups have before, main and after lists. Every list starts empty, so getters
 * return a usable collection unless a setter has stored null. Each setter replaces the whole list
 * rather than copying into it. Jackson reads and writes the class through the named custom
 * serializer and deserializer.
 */
package com.caldanor.edp.formserver.viewmodel.dataextendinfo;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.formserver.viewmodel.collection.VMActionCollection;
import com.caldanor.edp.formserver.viewmodel.json.model.VoDataExtendInfoDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.model.VoDataExtendInfoSerializer;

/**
 VO数据扩展信息：各数据操作前、中、后的扩展动作
 
*/
@JsonSerialize(using = VoDataExtendInfoSerializer.class)
@JsonDeserialize(using = VoDataExtendInfoDeserializer.class)
public class VoDataExtendInfo {
	/**
	 * Each field is declared just above its getter and setter, with an empty collection as its
	 * initial value.
	 */
	private VMActionCollection dataMappingActions = new VMActionCollection();

	public VMActionCollection getDataMappingActions() {
		return dataMappingActions;
	}

	/**
	 * A caller still holding the old list from the getter keeps editing a list that this object no
	 * longer uses after this call.
	 */
	public void setDataMappingActions(VMActionCollection value) {
		dataMappingActions = value;
	}

	/**
	 * This starts the query group. The before, main and after lists are independent fields, so
	 * adding to one never affects the others.
	 */
	private VMActionCollection beforeQueryActions = new VMActionCollection();

	public VMActionCollection getBeforeQueryActions() {
		return beforeQueryActions;
	}

	public void setBeforeQueryActions(VMActionCollection value) {
		beforeQueryActions = value;
	}

	private VMActionCollection queryActions = new VMActionCollection();

	public VMActionCollection getQueryActions() {
		return queryActions;
	}

	public void setQueryActions(VMActionCollection value) {
		queryActions = value;
	}

	private VMActionCollection afterQueryActions = new VMActionCollection();

	public VMActionCollection getAfterQueryActions() {
		return afterQueryActions;
	}

	public void setAfterQueryActions(VMActionCollection value) {
		afterQueryActions = value;
	}

	/**
	 * The retrieve group is laid out like the query group: before, main and after lists, each
	 * starting empty.
	 */
	private VMActionCollection beforeRetrieveActions = new VMActionCollection();

	public VMActionCollection getBeforeRetrieveActions() {
		return beforeRetrieveActions;
	}

	public void setBeforeRetrieveActions(VMActionCollection value) {
		beforeRetrieveActions = value;
	}

	private VMActionCollection retrieveActions = new VMActionCollection();

	public VMActionCollection getRetrieveActions() {
		return retrieveActions;
	}

	public void setRetrieveActions(VMActionCollection value) {
		retrieveActions = value;
	}

	private VMActionCollection afterRetrieveActions = new VMActionCollection();

	public VMActionCollection getAfterRetrieveActions() {
		return afterRetrieveActions;
	}

	public void setAfterRetrieveActions(VMActionCollection value) {
		afterRetrieveActions = value;
	}

	/**
	 * The modify group follows the same pattern, and each of its three setters swaps only its own
	 * list.
	 */
	private VMActionCollection beforeModifyActions = new VMActionCollection();

	public VMActionCollection getBeforeModifyActions() {
		return beforeModifyActions;
	}

	public void setBeforeModifyActions(VMActionCollection value) {
		beforeModifyActions = value;
	}

	private VMActionCollection modifyActions = new VMActionCollection();

	public VMActionCollection getModifyActions() {
		return modifyActions;
	}

	public void setModifyActions(VMActionCollection value) {
		modifyActions = value;
	}

	private VMActionCollection afterModifyActions = new VMActionCollection();

	public VMActionCollection getAfterModifyActions() {
		return afterModifyActions;
	}

	public void setAfterModifyActions(VMActionCollection value) {
		afterModifyActions = value;
	}

	/**
	 * Changeset-mapping actions form a standalone list, with no before or after list beside them.
	 */
	private VMActionCollection changesetMappingActions = new VMActionCollection();

	public VMActionCollection getChangesetMappingActions() {
		return changesetMappingActions;
	}

	public void setChangesetMappingActions(VMActionCollection value) {
		changesetMappingActions = value;
	}

	/**
	 * The create group has the same empty start and replace-on-set behaviour as the other stages.
	 */
	private VMActionCollection beforeCreateActions = new VMActionCollection();

	public VMActionCollection getBeforeCreateActions() {
		return beforeCreateActions;
	}

	public void setBeforeCreateActions(VMActionCollection value) {
		beforeCreateActions = value;
	}

	private VMActionCollection createActions = new VMActionCollection();

	public VMActionCollection getCreateActions() {
		return createActions;
	}

	public void setCreateActions(VMActionCollection value) {
		createActions = value;
	}

	private VMActionCollection afterCreateActions = new VMActionCollection();

	public VMActionCollection getAfterCreateActions() {
		return afterCreateActions;
	}

	public void setAfterCreateActions(VMActionCollection value) {
		afterCreateActions = value;
	}

	/**
	 * This delete group is for single deletes. Batch deletes use the separate multi-delete group
	 * at the end of the class.
	 */
	private VMActionCollection beforeDeleteActions = new VMActionCollection();

	public VMActionCollection getBeforeDeleteActions() {
		return beforeDeleteActions;
	}

	public void setBeforeDeleteActions(VMActionCollection value) {
		beforeDeleteActions = value;
	}

	private VMActionCollection deleteActions = new VMActionCollection();

	public VMActionCollection getDeleteActions() {
		return deleteActions;
	}

	public void setDeleteActions(VMActionCollection value) {
		deleteActions = value;
	}

	private VMActionCollection afterDeleteActions = new VMActionCollection();

	public VMActionCollection getAfterDeleteActions() {
		return afterDeleteActions;
	}

	public void setAfterDeleteActions(VMActionCollection value) {
		afterDeleteActions = value;
	}

	/**
	 * Save has no main list, only before-save and after-save, with the data-reversal-mapping list
	 * declared between them.
	 */
	private VMActionCollection beforeSaveActions = new VMActionCollection();

	public VMActionCollection getBeforeSaveActions() {
		return beforeSaveActions;
	}

	public void setBeforeSaveActions(VMActionCollection value) {
		beforeSaveActions = value;
	}

	/**
	 * The reversal lists pair with dataMappingActions and changesetMappingActions by name only.
	 * Nothing in this class links them.
	 */
	private VMActionCollection dataReversalMappingActions = new VMActionCollection();

	public VMActionCollection getDataReversalMappingActions() {
		return dataReversalMappingActions;
	}

	public void setDataReversalMappingActions(VMActionCollection value) {
		dataReversalMappingActions = value;
	}

	private VMActionCollection afterSaveActions = new VMActionCollection();

	public VMActionCollection getAfterSaveActions() {
		return afterSaveActions;
	}

	public void setAfterSaveActions(VMActionCollection value) {
		afterSaveActions = value;
	}

	/**
	 * Changeset-reversal-mapping actions form another standalone list, with no before or after
	 * stage.
	 */
	private VMActionCollection changesetReversalMappingActions = new VMActionCollection();

	public VMActionCollection getChangesetReversalMappingActions() {
		return changesetReversalMappingActions;
	}

	public void setChangesetReversalMappingActions(VMActionCollection value) {
		changesetReversalMappingActions = value;
	}

	/**
	 * The multi-delete group is the last one. Like every setter here, its setters store any value,
	 * null included, without checks.
	 */
	private VMActionCollection beforeMultiDeleteActions = new VMActionCollection();

	public VMActionCollection getBeforeMultiDeleteActions() {
		return beforeMultiDeleteActions;
	}

	public void setBeforeMultiDeleteActions(VMActionCollection value) {
		beforeMultiDeleteActions = value;
	}

	private VMActionCollection multiDeleteActions = new VMActionCollection();

	public VMActionCollection getMultiDeleteActions() {
		return multiDeleteActions;
	}

	public void setMultiDeleteActions(VMActionCollection value) {
		multiDeleteActions = value;
	}

	private VMActionCollection afterMultiDeleteActions = new VMActionCollection();

	public VMActionCollection getAfterMultiDeleteActions() {
		return afterMultiDeleteActions;
	}

	public void setAfterMultiDeleteActions(VMActionCollection value) {
		afterMultiDeleteActions = value;
	}
}
