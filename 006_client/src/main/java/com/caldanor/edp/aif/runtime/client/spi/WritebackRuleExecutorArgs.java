/*
 * Holds the inputs for running one writeback rule: the rule id, the source VO id with its entity
 * rows, the mapping associations, a target function session id, a tracking tag and a map of
 * business data. Everything round-trips through JSON. The entity rows are written and read through
 * VoHelper, which uses sourceVoId. The business data map is turned into a list of
 * VariableValueInfo entries through AifUtils and rebuilt from that list on load.
 * LoadFromJsonObject therefore reads sourceVoId before the entities.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.AifUtils;
import com.caldanor.edp.aif.runtime.MappingAssociation;
import com.caldanor.edp.aif.runtime.VariableValueInfo;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WritebackRuleExecutorArgs extends JsonConvertableImpl {
	private String writebackRuleId;
	private String sourceVoId;
	private List<IEntityData> sourceVoEntities = new ArrayList<IEntityData>();
	private List<MappingAssociation> associations = new ArrayList();
	private String targetVoFuncSessionId;
	private String trackingTag;
	/**
	 * Maps names to arbitrary values; it is never written to JSON as a map, only as the converted
	 * variable list.
	 */
	private Map<String, Object> businessData = new HashMap<>();

	@Override
	protected void ResetBeforeLoadFrom() {
		super.ResetBeforeLoadFrom();
        // The base class resets first, then every field returns to its initial state: strings to
        // null and collections to new, empty instances.
        this.writebackRuleId = null;
		this.sourceVoId = null;
		this.targetVoFuncSessionId = null;
        this.sourceVoEntities = new ArrayList<IEntityData>();
		this.associations = new ArrayList<MappingAssociation>();
		this.trackingTag = null;
		// Replaces the map rather than clearing it in place, so a map handed in through
		// setBusinessData is left untouched.
		this.businessData = new HashMap<>();
	}

	@Override
	public JsonObject ConvertToJsonObject() {
		JsonObject jsonObject = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(jsonObject, "writebackRuleId", writebackRuleId);
        BpmnModelJsonHelper.SetAttributeValue(jsonObject, "sourceVoId", sourceVoId);
		BpmnModelJsonHelper.SetAttributeValue(jsonObject, "targetVoFuncSessionId", targetVoFuncSessionId);
        // The entity rows are serialized with the sourceVoId held at call time, so that id should
        // be set before converting.
        BpmnModelJsonHelper.SetAttributeValue(jsonObject, "sourceVoEntities", VoHelper.SerializeVoEntities(sourceVoId,sourceVoEntities));
		BpmnModelJsonHelper.SetAttributeValue(jsonObject, "associations", this.associations);
		BpmnModelJsonHelper.SetAttributeValue(jsonObject, "trackingTag", trackingTag);
		// The business data map is written as a list of VariableValueInfo, and LoadFromJsonObject
		// rebuilds the map from that list.
		BpmnModelJsonHelper.SetAttributeValue(jsonObject, "businessData", AifUtils.businessDataConvertToVariableValueInfo(businessData));
		return jsonObject;
	}

	@Override
	public void LoadFromJsonObject(JsonObject jsonObject) {
		super.LoadFromJsonObject(jsonObject);
		this.writebackRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(jsonObject, "writebackRuleId");
		// sourceVoId is read here, before the entities, because DeserializeVoEntities takes it as
		// an argument; moving this line after the entity load would pass the previous or null id.
		this.sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(jsonObject, "sourceVoId");
		this.targetVoFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(jsonObject, "targetVoFuncSessionId");
		// The attribute is cast to JsonArray, so a stored value of any other JSON type makes the
		// cast throw ClassCastException.
		sourceVoEntities = VoHelper.DeserializeVoEntities(sourceVoId,(JsonArray)BpmnModelJsonHelper.GetAttributeValue(jsonObject, "sourceVoEntities"));
		this.associations = BpmnModelJsonHelper.GetAttributeValueAsList(jsonObject, "associations", MappingAssociation.class);
		this.trackingTag = BpmnModelJsonHelper.GetAttributeValueAsString(jsonObject, "trackingTag");
		this.businessData = new HashMap<>();
		List<VariableValueInfo> variables = BpmnModelJsonHelper.GetAttributeValueAsList(jsonObject, "businessData", VariableValueInfo.class);
		// Rebuilds the map from the variable list, the reverse of the conversion in
		// ConvertToJsonObject.
		this.businessData = AifUtils.variableValueInfoConvertToBusinessData(variables);
	}

	//region Properties

	public String getWritebackRuleId() {
		return writebackRuleId;
	}

	public void setWritebackRuleId(String writebackRuleId) {
		this.writebackRuleId = writebackRuleId;
	}

	public String getSourceVoId() {
		return sourceVoId;
	}

	public void setSourceVoId(String value) {
		this.sourceVoId = value;
	}

	//#region TargetVoFuncSessionId
	public String getTargetVoFuncSessionId() {
		return targetVoFuncSessionId;
	}

	public void setTargetVoFuncSessionId(String value) {
		targetVoFuncSessionId = value;
	}

	//#endregion

	public List<IEntityData> getSourceVoEntities() {
		// Returns the live list, so entities added by a caller are serialized on the next
		// conversion.
		return sourceVoEntities;
	}

	public void setSourceVoEntities(List<IEntityData> sourceVoEntities) {
		this.sourceVoEntities = sourceVoEntities;
	}

	//#region Associations
	public final List<MappingAssociation> getAssociations() {
		// Returns the stored list itself, so edits made through it are carried into the next
		// conversion.
		return this.associations;
	}

	public final void setAssociations(List<MappingAssociation> value) {
		this.associations = value;
	}
	//#endregion

	public String getTrackingTag() {
		return trackingTag;
	}

	public void setTrackingTag(String trackingTag) {
		this.trackingTag = trackingTag;
	}

	public Map<String, Object> getBusinessData() {
		// Returns the live map, so a caller's puts are converted and sent on the next
		// ConvertToJsonObject.
		return businessData;
	}

	public void setBusinessData(Map<String, Object> businessData) {
		this.businessData = businessData;
	}

	//endregion
}
