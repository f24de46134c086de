/*
 * Summarizes one VO's change as two strings, the VO id and a change detail. It converts them to
 * and from attributes named voId and changeDetail on a Gson JsonObject, after the base class's own
 * attributes.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/** 
 VO变化摘要
 
*/
public class RpcVoChangeDetail extends JsonConvertableImpl
{
	private String voId;
	/**
	 * The change detail is held as an opaque string that this class never parses. Its format is
	 * whatever the sender wrote.
	 */
	private String changeDetail;

	public String getVoId()
	{
		return voId;
	}

	public void setVoId(String voId)
	{
		this.voId = voId;
	}


	public final String getChangeDetail()
	{
		return changeDetail;
	}
	public final void setChangeDetail(String value)
	{
		changeDetail = value;
	}

	//region Json配置
	/** 
	 为LoadFrom操作清空内存对象所有数据，返回时状态为null
	 
	*/
	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		voId = null;
		changeDetail = null;
	}

	/** 
	 节点内容序列化
	 
	*/
	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj=super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "changeDetail", changeDetail);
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
		changeDetail = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "changeDetail");
	}
	//endregion
}
