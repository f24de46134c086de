/*
 * Packs the arguments for firing a business event over RPC. The string fields are the VO id, its
 * change details and entity data, the event id, the VO and upper BE function session ids, the
 * business flowchart id and a tracking tag. The two lists are the entity data ids and the
 * CreationRuleExecutorAssociations. ConvertToJsonObject writes each field as a named attribute of
 * a Gson JsonObject, and LoadFromJsonObject reads each back by the same name. The constructor
 * starts both lists empty, and ResetBeforeLoadFrom returns the object to that state with every
 * string null.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.CreationRuleExecutorAssociations;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class RpcFireBizEventArgs extends JsonConvertableImpl
{
	private String voId;
	private String voChangeDetails;
	private String voEntityDatas;
	private List<String> voEntityDataIds;
	private String bizEventId;
	private String voFuncSessionId;
	private String bizFlowchartId;
	private String upperBeFuncSessionId;
	/**
	 * The elements are CreationRuleExecutorAssociations, not the MappingAssociation used by the
	 * writeback rule args and creation mapping results. LoadFromJsonObject requests this same
	 * class.
	 */
	private List<CreationRuleExecutorAssociations> associations;
	private String trackingTag;

	/**
	 * Only the two lists are initialized, and every string field starts null. Code reading a newly
	 * built instance must therefore allow for null ids.
	 */
	public RpcFireBizEventArgs() {
		this.voEntityDataIds = new ArrayList<>();
		this.associations = new ArrayList<>();
	}

	//region Json配置
	/** 
	 为LoadFrom操作清空内存对象所有数据
	 
	*/
	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		voId = null;
		voChangeDetails = null;
		voEntityDatas = null;
		voEntityDataIds = new ArrayList<String>();
		bizEventId = null;
		voFuncSessionId = null;
		bizFlowchartId = null;
		upperBeFuncSessionId = null;
		// Both lists are replaced with new instances instead of being cleared, so lists obtained
		// earlier through the getters keep their contents.
		associations = new ArrayList<CreationRuleExecutorAssociations>();
		trackingTag = null;
	}

	/** 
	 节点内容序列化
	 
	*/
	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj=super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "voChangeDetails", voChangeDetails);
		BpmnModelJsonHelper.SetAttributeValue(obj, "voEntityDatas", voEntityDatas);
		// voEntityDataIds is written with StringListToJsonArray, unlike the StringListToJson form
		// used by the rule executor args. The load side casts the raw attribute to JsonArray, so
		// both sides must keep the array form.
		BpmnModelJsonHelper.SetAttributeValue(obj, "voEntityDataIds", BpmnModelJsonHelper.StringListToJsonArray(voEntityDataIds));
		BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventId", bizEventId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "voFuncSessionId", voFuncSessionId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "upperBeFuncSessionId", upperBeFuncSessionId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "associations", associations);
		BpmnModelJsonHelper.SetAttributeValue(obj, "trackingTag", trackingTag);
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
		voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
		voChangeDetails = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voChangeDetails");
		voEntityDatas = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voEntityDatas");
		// The cast throws ClassCastException if voEntityDataIds holds a JSON value other than an
		// array. One example is a value produced by the StringListToJson form.
		voEntityDataIds = BpmnModelJsonHelper.StringListFromJsonArray((JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "voEntityDataIds"));
		bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventId");
		voFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voFuncSessionId");
		bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
		upperBeFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upperBeFuncSessionId");
		associations = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "associations", CreationRuleExecutorAssociations.class);
		trackingTag = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "trackingTag");
	}
	//endregion

	//region Properies
	public String getUpperBeFuncSessionId() {
		return upperBeFuncSessionId;
	}

	public void setUpperBeFuncSessionId(String upperBeFuncSessionId) {
		this.upperBeFuncSessionId = upperBeFuncSessionId;
	}

	public List<CreationRuleExecutorAssociations> getAssociations() {
		return associations;
	}

	public void setAssociations(List<CreationRuleExecutorAssociations> associations) {
		this.associations = associations;
	}

	public String getVoId()
	{
		return voId;
	}
	public void setVoId(String voId)
	{
		this.voId = voId;
	}


	public String getVoChangeDetails()
	{
		return voChangeDetails;
	}
	public void setVoChangeDetails(String voChangeDetails)
	{
		this.voChangeDetails = voChangeDetails;
	}


	public String getVoEntityDatas()
	{
		return voEntityDatas;
	}
	public void setVoEntityDatas(String voEntityDatas)
	{
		this.voEntityDatas = voEntityDatas;
	}


	public List<String> getVoEntityDataIds()
	{
		return voEntityDataIds;
	}
	public void setVoEntityDataIds(List<String> voEntityDataIds)
	{
		this.voEntityDataIds = voEntityDataIds;
	}


	public String getBizEventId()
	{
		return bizEventId;
	}
	public void setBizEventId(String bizEventId)
	{
		this.bizEventId = bizEventId;
	}


	public String getVoFuncSessionId()
	{
		return voFuncSessionId;
	}
	public void setVoFuncSessionId(String voFuncSessionId)
	{
		this.voFuncSessionId = voFuncSessionId;
	}


	public String getBizFlowchartId()
	{
		return bizFlowchartId;
	}
	public void setBizFlowchartId(String bizFlowchartId)
	{
		this.bizFlowchartId = bizFlowchartId;
	}

	public String getTrackingTag()
	{
		return this.trackingTag;
	}
	public void setTrackingTag(String value)
	{
		this.trackingTag=value;
	}
	//endregion
}
