/*
 * Adds five string mapping identifiers to the P2PMetadataEntity hierarchy and carries them through
 * its reset, JSON export and JSON import steps. Each override calls the superclass first. On
 * export, the shared JsonObject already holds the inherited keys before the five mapping keys are
 * added. On import, inherited state is restored before these fields. As a mapped superclass, it
 * has its fields persisted in the tables of its entity subclasses.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IMappingEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class MappingEntity extends P2PMetadataEntity implements IMappingEntity {

	private String mappingRuleMetadataId;
	private String mappingRuleId;
	private String mappingComponentMetadataId;
	private String mappingComponentId;
	private String mappingClassTypeName;

	@Override
	protected void ResetBeforeLoadFrom() {
		super.ResetBeforeLoadFrom();
		mappingRuleMetadataId = null;
		mappingRuleId = null;
		mappingComponentMetadataId = null;
		mappingComponentId = null;
		mappingClassTypeName = null;
	}

	@Override
	public JsonObject ConvertToJsonObject() {
		JsonObject obj = super.ConvertToJsonObject();

		// Key names written here must match the ones read back in LoadFromJsonObject, or a round
		// trip drops that field.
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingRuleMetadataId", mappingRuleMetadataId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingRuleId", mappingRuleId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingComponentMetadataId", mappingComponentMetadataId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingComponentId", mappingComponentId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingClassTypeName", mappingClassTypeName);

		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj) {
		super.LoadFromJsonObject(obj);

		// Runs after super.LoadFromJsonObject so inherited state is loaded first; the key strings
		// mirror those in ConvertToJsonObject.
		mappingRuleMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingRuleMetadataId");
		mappingRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingRuleId");
		mappingComponentMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingComponentMetadataId");
		mappingComponentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingComponentId");
		mappingClassTypeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingClassTypeName");
	}

	@Override
	public String getMappingRuleMetadataId() {
		return mappingRuleMetadataId;
	}

	@Override
	public void setMappingRuleMetadataId(String value) {
		mappingRuleMetadataId = value;
	}

	@Override
	public String getMappingRuleId() {
		return mappingRuleId;
	}

	@Override
	public void setMappingRuleId(String value) {
		mappingRuleId = value;
	}

	@Override
	public String getMappingComponentMetadataId() {
		return mappingComponentMetadataId;
	}

	@Override
	public void setMappingComponentMetadataId(String value) {
		mappingComponentMetadataId = value;
	}

	@Override
	public String getMappingComponentId() {
		return mappingComponentId;
	}

	@Override
	public void setMappingComponentId(String value) {
		mappingComponentId = value;
	}

	@Override
	public String getMappingClassTypeName() {
		return mappingClassTypeName;
	}

	@Override
	public void setMappingClassTypeName(String value) {
		mappingClassTypeName = value;
	}

}
