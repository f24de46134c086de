/*
 * Carries free-form string arguments for an RPC call as a key-value map written to and read from a
 * Gson JsonObject. ConvertToJsonObject adds each map entry as a top-level attribute after the base
 * class's own attributes. LoadFromJsonObject puts every attribute of the object, by key, back into
 * the map.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.HashMap;

public class RpcArgs extends JsonConvertableImpl
{
	private HashMap<String, String> args = new HashMap<String, String>();

	//region Json配置
	/** 
	 为LoadFrom操作清空内存对象所有数据
	 
	*/
	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();
		// Clearing the map keeps keys from an earlier load from surviving into the new one.
		args.clear();
	}

	/** 
	 节点内容序列化
	 
	*/
	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj=super.ConvertToJsonObject();
		for(String key: args.keySet())
		{
			BpmnModelJsonHelper.SetAttributeValue(obj, key,args.get(key));
		}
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
		for(String key: obj.keySet())
		{
			String value = BpmnModelJsonHelper.GetAttributeValueAsString(obj, key);
			args.put(key, value);
		}

	}
	//endregion

	//region Methods

	public void put(String key, String value) {
		args.put(key, value);
	}

	public String get(String key) {
		return args.get(key);
	}

	//endregion
}
