/*
 * Persists a tagged piece of text in table edpaifgeneraltext, together with the base id and audit
 * fields from Entity. Its hooks call the parent first, then reset, write or read text and tag
 * under keys of the same names.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IGeneralTextEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

/**
 * 文本
 */
@javax.persistence.Entity
@Table(name = "edpaifgeneraltext")
public class GeneralTextEntity extends Entity implements IGeneralTextEntity {

	/**
	 * 文本内容
	 */
	private String text;

	/**
	 * 文本标签
	 */
	private String tag;

	/**
	 * 加载数据前重置数据
	 */
	@Override
	protected void ResetBeforeLoadFrom() {
		super.ResetBeforeLoadFrom();
		text = null;
		tag = null;
	}

	/**
	 * 将实体数据转换为json对象
	 *
	 * @return
	 */
	@Override
	public JsonObject ConvertToJsonObject() {
		JsonObject obj = super.ConvertToJsonObject();
		BpmnModelJsonHelper.SetAttributeValue(obj, "text", text);
		BpmnModelJsonHelper.SetAttributeValue(obj, "tag", tag);
		return obj;
	}

	/**
	 * 将json对象数据，包括json数组节点对其属性进行赋值
	 *
	 * @param obj
	 */
	@Override
	public void LoadFromJsonObject(JsonObject obj) {
		super.LoadFromJsonObject(obj);
		// Both values are read as strings. The keys must match ConvertToJsonObject, or the text
		// and tag are lost on reload.
		text = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "text");
		tag = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tag");
	}

	@Override
	public String getText() {
		return text;
	}


	@Override
	public void setText(String value) {
		text = value;
	}

	@Override
	public String getTag() {
		return tag;
	}


	@Override
	public void setTag(String value) {
		tag = value;
	}

}
