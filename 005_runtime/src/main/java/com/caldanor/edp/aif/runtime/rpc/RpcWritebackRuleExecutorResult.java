/*
 * Carries the list of writeback mapping results from an RPC writeback rule and converts it to and
 * from JSON under the "mappingResults" attribute, adding to the base class conversion.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;

public class RpcWritebackRuleExecutorResult extends JsonConvertableImpl {
	private java.util.List<RpcWritebackMappingResult> mappingResults = new ArrayList<RpcWritebackMappingResult>();


	@Override
	protected void ResetBeforeLoadFrom() {
		super.ResetBeforeLoadFrom();
		// Assigns a new empty list rather than clearing the old one, so a list already handed out
		// by the getter is left intact.
		mappingResults = new ArrayList<RpcWritebackMappingResult>();
	}

	@Override
	public JsonObject ConvertToJsonObject() {
		var obj = super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingResults", mappingResults);
		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj) {
		super.LoadFromJsonObject(obj);
		// Replaces the whole list with what is read from the attribute, building each entry as a
		// RpcWritebackMappingResult.
		mappingResults = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "mappingResults", RpcWritebackMappingResult.class);
	}

	public java.util.List<RpcWritebackMappingResult> getMappingResults() {
		return mappingResults;
	}

	public void setMappingResults(java.util.List<RpcWritebackMappingResult> mappingResults) {
		// Stores the caller's list reference itself, so later changes to that list show here.
		this.mappingResults = mappingResults;
	}
}
