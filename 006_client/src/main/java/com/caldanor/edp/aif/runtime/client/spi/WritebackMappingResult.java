/*
 * Adds a list of mapping config entries to the inherited mapping result. The list is written under
 * the key mappingConfigInfos, next to the base class attributes, and is rebuilt from that key on
 * load.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.MappingConfigInfo;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class WritebackMappingResult extends MappingResult{
	private List<MappingConfigInfo> mappingConfigInfos=new ArrayList<MappingConfigInfo>();

	@Override
	protected void ResetBeforeLoadFrom() {
		super.ResetBeforeLoadFrom();
		// Assigns a new list instead of clearing the old one, so a list already returned by the
		// getter is left as it was.
		this.mappingConfigInfos = new ArrayList<MappingConfigInfo>();
	}

	@Override
	public JsonObject ConvertToJsonObject(){
		JsonObject jsonObject = super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(jsonObject, "mappingConfigInfos", mappingConfigInfos);
		return jsonObject;
	}

	@Override
	public void LoadFromJsonObject(JsonObject jsonObject) {
		super.LoadFromJsonObject(jsonObject);
		// The field is replaced by the list the helper builds, and that key must match the one
		// written in ConvertToJsonObject.
		mappingConfigInfos = BpmnModelJsonHelper.GetAttributeValueAsList(jsonObject, "mappingConfigInfos", MappingConfigInfo.class);
	}
	
	//region Properties

	public List<MappingConfigInfo> getMappingConfigInfos() {
		// Returns the live list, so a caller's edits change what is serialized next.
		return mappingConfigInfos;
	}

	public void setMappingConfigInfos(List<MappingConfigInfo> mappingConfigInfos) {
		this.mappingConfigInfos = mappingConfigInfos;
	}

	//endregion
}
