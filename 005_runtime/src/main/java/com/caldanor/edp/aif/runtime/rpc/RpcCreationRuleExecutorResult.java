/*
 * Carries the outcome of running one creation rule back over RPC: the rule id, the rule instance
 * id, the business flowchart id and a list of RpcCreationMappingResult, each holding its own VO
 * id, change detail and associations. ConvertToJsonObject turns the object and its nested results
 * into a Gson JsonObject. LoadFromJsonObject rebuilds it by asking BpmnModelJsonHelper for a list
 * of RpcCreationMappingResult.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class RpcCreationRuleExecutorResult extends JsonConvertableImpl
{


	private String creationRuleId;
	private String creationRuleInstanceId;
	private String bizFlowchartId;



	/**
	 * The list is initialized empty, so a newly built result has no mapping results instead of a
	 * null list.
	 */
	private List<RpcCreationMappingResult> mappingResults = new ArrayList<RpcCreationMappingResult>();

	public final String getCreationRuleId()
	{
		return creationRuleId;
	}
	public final void setCreationRuleId(String value)
	{
		creationRuleId = value;
	}


	public final String getCreationRuleInstanceId()
	{
		return creationRuleInstanceId;
	}
	public final void setCreationRuleInstanceId(String value)
	{
		creationRuleInstanceId = value;
	}


	public final String getBizFlowchartId()
	{
		return bizFlowchartId;
	}
	public final void setBizFlowchartId(String value)
	{
		bizFlowchartId = value;
	}



	public List<RpcCreationMappingResult> getMappingResults()
	{
		return mappingResults;
	}

	public void setMappingResults(List<RpcCreationMappingResult> mappingResults)
	{
		this.mappingResults = mappingResults;
	}

	//region Json配置
	/** 
	 为LoadFrom操作清空内存对象所有数据
	 
	*/
	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		creationRuleId = null;
		creationRuleInstanceId = null;
		bizFlowchartId = null;
		mappingResults = new ArrayList<RpcCreationMappingResult>();
	}

	/** 
	 节点内容序列化
	 
	*/
	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj=super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleInstanceId", creationRuleInstanceId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);
		// The nested results are passed as objects, not pre-converted, leaving their serialization
		// to BpmnModelJsonHelper. The element class named on load must stay
		// RpcCreationMappingResult to match what is written here.
		BpmnModelJsonHelper.SetAttributeValue(obj, "mappingResults", mappingResults);
		return obj;
	}


	/** 
	 节点内容反序列化
	 
	 @param obj Json对象
	*/
	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		super.LoadFromJsonObject(obj);
		creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
		creationRuleInstanceId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleInstanceId");
		bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
		mappingResults = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "mappingResults", RpcCreationMappingResult.class);
	}
	//endregion
}
