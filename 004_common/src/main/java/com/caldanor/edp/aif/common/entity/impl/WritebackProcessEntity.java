/*
 * Persists a business process row in its own table and extends BizProcessEntity with one extra
 * string, writebackRuleId, kept through reset, JSON export and JSON import. Each override calls
 * the superclass first and then handles only this field, so the JSON object holds every inherited
 * key plus writebackRuleId.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IWritebackProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "edpaifwritebackprocess")
public class WritebackProcessEntity extends BizProcessEntity implements IWritebackProcessEntity {

	private String writebackRuleId;

	@Override
	protected void ResetBeforeLoadFrom() {
		super.ResetBeforeLoadFrom();
		writebackRuleId = null;
	}

	@Override
	public JsonObject ConvertToJsonObject() {
		JsonObject obj = super.ConvertToJsonObject();

		// Same key as the one read in LoadFromJsonObject.
		BpmnModelJsonHelper.SetAttributeValue(obj, "writebackRuleId", writebackRuleId);

		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj) {
		super.LoadFromJsonObject(obj);

		writebackRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "writebackRuleId");
	}

	@Override
	public String getWritebackRuleId() {
		return writebackRuleId;
	}

	@Override
	public void setWritebackRuleId(String value) {
		writebackRuleId = value;
	}

}
