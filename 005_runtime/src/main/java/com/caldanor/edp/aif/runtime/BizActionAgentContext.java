/*
 * Context for a business action agent. It carries the action id and type, a VO change-details
 * string, the source and target VO function session ids, a tracking tag, one
 * CreationRuleExecutorAssociations object and a business data map. Plain strings and the
 * associations object go to JSON as they are. The map is first turned into a list of
 * VariableValueInfo by AifUtils and rebuilt from that list on load, so each value reaches JSON as
 * text with a type name.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.HashMap;
import java.util.Map;

/** 
 业务动作代理上下文
*/
public class BizActionAgentContext extends JsonConvertableImpl
{
	private String bizActionId; //业务动作ID
	private String bizActionType; //业务动作类型 
	/**
	 * Held as one string here, unlike the list of strings in BizEventAgentContext.
	 */
	private String voChangeDetails;
	private String sourceVoFuncSessionId; //源VO功能实例会话Id

	private String trackingTag;
	private String targetVoFuncSessionId; //目标VO功能实例会话Id
	private CreationRuleExecutorAssociations associations;//创建规则执行-关联关系
	/**
	 * Starts as an empty map, so ConvertToJsonObject works on a new object; it is the only field
	 * the constructor does not leave null.
	 */
	private Map<String,Object> businessData = new HashMap<>();

	public BizActionAgentContext(){

	}

	@Override
	protected void ResetBeforeLoadFrom() {
		super.ResetBeforeLoadFrom();
		this.bizActionId = null;
		this.bizActionType = null;
		this.voChangeDetails = null;
		this.sourceVoFuncSessionId = null;
		this.targetVoFuncSessionId = null;
		this.associations = null;
		this.trackingTag = null;
		// A new map replaces the old one, so a map given to setBusinessData or taken from
		// getBusinessData keeps its contents.
		this.businessData = new HashMap<>();
	}

	@Override
	public JsonObject ConvertToJsonObject() {
		JsonObject obj = super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue( obj, "bizActionId", this.bizActionId );
		BpmnModelJsonHelper.SetAttributeValue( obj, "bizActionType", this.bizActionType );
		BpmnModelJsonHelper.SetAttributeValue( obj, "voChangeDetails", this.voChangeDetails );
		BpmnModelJsonHelper.SetAttributeValue( obj, "sourceVoFuncSessionId", this.sourceVoFuncSessionId );
		BpmnModelJsonHelper.SetAttributeValue( obj, "targetVoFuncSessionId", this.targetVoFuncSessionId );
		BpmnModelJsonHelper.SetAttributeValue( obj, "associations", this.associations );
		BpmnModelJsonHelper.SetAttributeValue( obj, "trackingTag", this.trackingTag );
		// The converter walks the map's keys, so businessData must not be null here; after
		// setBusinessData(null) this line throws NullPointerException.
		BpmnModelJsonHelper.SetAttributeValue( obj, "businessData", AifUtils.businessDataConvertToVariableValueInfo(this.businessData) );

		return obj;
	}

	@Override
	public void LoadFromJsonObject(JsonObject obj) {
		super.LoadFromJsonObject(obj);
		this.bizActionId = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "bizActionId" );
		this.bizActionType = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "bizActionType" );
		this.voChangeDetails = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "voChangeDetails" );
		this.sourceVoFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "sourceVoFuncSessionId" );
		this.targetVoFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "targetVoFuncSessionId" );
		// A single object here, unlike the list held by BefContentVariable.
		this.associations = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "associations", CreationRuleExecutorAssociations.class );
		this.trackingTag = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "trackingTag" );
		// The map comes back as a new HashMap whose values VariableValueFields rebuilds from each
		// saved text and type name; entry order is not kept.
		this.businessData = AifUtils.variableValueInfoConvertToBusinessData(BpmnModelJsonHelper.GetAttributeValueAsList( obj, "businessData", VariableValueInfo.class ));
	}
	/** 
	 业务动作Id
	 
	*/
	public final String getBizActionId()
	{
		return bizActionId;
	}
	public final void setBizActionId(String value)
	{
		bizActionId = value;
	}
	/** 
	 业务动作类型
	 
	*/
	public final String getBizActionType()
	{
		return bizActionType;
	}
	public final void setBizActionType(String value)
	{
		bizActionType = value;
	}

	public final String getVoChangeDetails() {
		return voChangeDetails;
	}

	public final void setVoChangeDetails(String value) {
		voChangeDetails = value;
	}
	/** 
	 源VO功能实例会话Id
	 
	*/
	public final String getSourceVoFuncSessionId()
	{
		return sourceVoFuncSessionId;
	}
	public final void setSourceVoFuncSessionId(String value)
	{
		sourceVoFuncSessionId = value;
	}
	/** 
	 创建规则执行-关联关系
	 
	*/
	public final CreationRuleExecutorAssociations getAssociations()
	{
		return associations;
	}
	public final void setAssociations(CreationRuleExecutorAssociations value)
	{
		associations = value;
	}
	/** 
	 目标VO功能实例会话Id
	 
	*/
	public final String getTargetVoFuncSessionId()
	{
		return targetVoFuncSessionId;
	}
	public final void setTargetVoFuncSessionId(String value)
	{
		targetVoFuncSessionId = value;
	}

	/**
	 * Unlike the other accessors, the trackingTag getter and setter are not final and can be
	 * overridden.
	 */
	public String getTrackingTag() {
		return trackingTag;
	}

	public void setTrackingTag(String trackingTag) {
		this.trackingTag = trackingTag;
	}

	/**
	 * Returns the live map, so entries added to it show up in the next ConvertToJsonObject.
	 */
	public Map<String, Object> getBusinessData() {
		return businessData;
	}

	public void setBusinessData(Map<String, Object> businessData) {
		this.businessData = businessData;
	}
}
