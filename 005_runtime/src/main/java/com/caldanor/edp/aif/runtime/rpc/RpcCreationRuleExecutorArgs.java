/*
 * Holds the arguments for running one creation rule over RPC: the rule id, source VO id, business
 * flowchart id and target VO proxy id, plus two lists of entity strings, one for the source VO and
 * one for the target VO proxy. ConvertToJsonObject writes each field as an attribute of a Gson
 * JsonObject, and LoadFromJsonObject reads it back under the same name, so both sides must keep
 * identical names and formats. ResetBeforeLoadFrom, the reset hook for loading, nulls the strings
 * and installs empty lists.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class RpcCreationRuleExecutorArgs extends JsonConvertableImpl
{
	/**
	 * The list starts empty rather than null, so entries can be added without calling the setter.
	 * The setter replaces the reference without copying the list.
	 */
	private List<String> sourceVoEntities = new ArrayList<String>();
	private String creationRuleId;
	private String sourceVoId;
	private String bizFlowchartId;
	private String targetVoProxyId;

	/**
	 * Follows the same convention as sourceVoEntities: the list is non-null at construction and
	 * after a reset, but the setter can store null.
	 */
	private List<String> targetVoProxyEntities = new ArrayList<String>();

	public List<String> getSourceVoEntities()
	{
		return sourceVoEntities;
	}

	public void setSourceVoEntities(List<String> sourceVoEntities)
	{
		this.sourceVoEntities = sourceVoEntities;
	}

	public String getCreationRuleId()
	{
		return creationRuleId;
	}

	public void setCreationRuleId(String creationRuleId)
	{
		this.creationRuleId = creationRuleId;
	}


	public final String getBizFlowchartId()
	{
		return bizFlowchartId;
	}
	public final void setBizFlowchartId(String value)
	{
		bizFlowchartId = value;
	}


	public final String getSourceVoId()
	{
		return sourceVoId;
	}
	public final void setSourceVoId(String value)
	{
		sourceVoId = value;
	}

	public String getTargetVoProxyId()
	{
		return this.targetVoProxyId;
	}

	public void setTargetVoProxyId(String targetVoProxyId)
	{
		this.targetVoProxyId = targetVoProxyId;
	}

	public final List<String> getTargetVoProxyEntities()
	{
		return targetVoProxyEntities;
	}
	public final void setTargetVoProxyEntities(List<String> value)
	{
		targetVoProxyEntities = value;
	}

	//region Json配置
	/** 
	 为LoadFrom操作清空内存对象所有数据
	 
	*/
	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		sourceVoEntities = new ArrayList<String>();
		creationRuleId = null;
		bizFlowchartId = null;
		sourceVoId = null;
		targetVoProxyId = null;
		targetVoProxyEntities = new ArrayList<String>();
	}

	/** 
	 节点内容序列化
	 
	*/
	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj=super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", sourceVoId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);
		// Both entity lists are written with StringListToJson and read with
		// GetAttributeValueAsString plus StringListFromJson. RpcFireBizEventArgs uses the
		// StringListToJsonArray pair instead, so a format change on one side here must be mirrored
		// on the other.
		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoEntities", BpmnModelJsonHelper.StringListToJson(sourceVoEntities));
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyId", targetVoProxyId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyEntities", BpmnModelJsonHelper.StringListToJson(targetVoProxyEntities));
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
		sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");
		bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
		sourceVoEntities = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoEntities"));
		targetVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyId");
		targetVoProxyEntities = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyEntities"));
	}
	//endregion
}
