/*
 * Extends the VO change summary (voId, changeDetail) with a list of MappingAssociation records. It
 * serializes that list under the associations attribute alongside the inherited attributes.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.MappingAssociation;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class RpcCreationMappingResult extends RpcMappingResult
{
	private List<MappingAssociation> associations = new ArrayList<MappingAssociation>();

	//region Json配置
	/** 
	 为LoadFrom操作清空内存对象所有数据
	 
	*/
	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		// This assigns a fresh list rather than calling clear(). A list handed in through
		// setAssociations, or returned earlier by getAssociations, is therefore left untouched by
		// a reload.
		associations = new ArrayList<MappingAssociation>();
	}

	/** 
	 节点内容序列化
	 
	*/
	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj=super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(obj, "associations", associations);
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
		associations = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "associations", MappingAssociation.class);
	}
	//endregion


	//region Properties
	public final List<MappingAssociation> getAssociations()
	{
		return associations;
	}
	public final void setAssociations(List<MappingAssociation> value)
	{
		associations = value;
	}
	//endregion
}
