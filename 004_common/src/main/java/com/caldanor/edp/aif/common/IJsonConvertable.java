package com.caldanor.edp.aif.common;

import com.caldanor.edp.pmf.bpmn.model.IJsonSerializable;

/**
 * JSON序列化接口
 */
public interface IJsonConvertable extends IJsonSerializable
{
	/**
	 * 将当前对象转换为JSON字符串
	 *
	 * @return 当前对象的JSON字符串
	 */
	String ConvertToJson();

	/**
	 * 从JSON字符串加载当前对象
	 *
	 * @param json JSON字符串
	 */
	void LoadFromJson(String json);
}
