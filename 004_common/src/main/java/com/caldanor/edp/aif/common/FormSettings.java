/*
 * Stores form interaction settings for a source data selector, a target card form and a target
 * list form, plus two flags for the parent upload-select and download-edit settings.
 * ConvertToJsonObject writes every field into a flat JSON object whose keys match the field names,
 * and LoadFromJsonObject reads the same keys back, so the two methods must stay in step. Loading
 * goes through the base class, which clears every field with ResetBeforeLoadFrom before reading,
 * so nothing from an earlier state survives a load.
 */
package com.caldanor.edp.aif.common;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class FormSettings extends JsonConvertableImpl
{
	/**
	 * Source data selector group: the module URL plus the app id, name, entrance and entrance
	 * name. Each starts as null and stays null until it is set or loaded.
	 */
	private String sourceDataSelectorModuleUrl;
	private String sourceDataSelectorAppId;
	private String sourceDataSelectorAppName;
	private String sourceDataSelectorAppEntrance;
	private String sourceDataSelectorAppEntranceName;

	/**
	 * Target card form group. Unlike the selector group it has no module URL, only app id, name,
	 * entrance and entrance name.
	 */
	private String targetCardAppId;
	private String targetCardAppName;
	private String targetCardAppEntrance;
	private String targetCardAppEntranceName;

	/**
	 * Target list form group, with the same four parts as the card group and the same key pattern
	 * in JSON.
	 */
	private String targetListAppId;
	private String targetListAppName;
	private String targetListAppEntrance;
	private String targetListAppEntranceName;

    /**
     * 表单交互-是否启用 上传选择地址
     */
	private boolean enabledParentUpSelectFormSettings;

	/**
	 * 表单交互-是否启用 下传选择地址
	 */
	private boolean enabledParentDownEditFormSettings;

	/**
	 * Both flags start enabled and the string settings start null, which is the same state that
	 * ResetBeforeLoadFrom restores.
	 */
	public FormSettings()
	{
		enabledParentUpSelectFormSettings = true;
		enabledParentDownEditFormSettings = true;
	}

	/**
	 * Returns every field to its construction default so that a load starts from a known state. It
	 * runs once when LoadFromJsonObject is called directly, and twice through LoadFromJson, which
	 * also calls it before delegating.
	 */
	@Override
	protected void ResetBeforeLoadFrom()
	{
		super.ResetBeforeLoadFrom();

		sourceDataSelectorModuleUrl = null;
		sourceDataSelectorAppId = null;
		sourceDataSelectorAppName = null;
		sourceDataSelectorAppEntrance = null;
		sourceDataSelectorAppEntranceName = null;

		targetCardAppId = null;
		targetCardAppName = null;
		targetCardAppEntrance = null;
		targetCardAppEntranceName = null;

		targetListAppId = null;
		targetListAppName = null;
		targetListAppEntrance = null;
		targetListAppEntranceName = null;

		// The flags go back to true, not false. A blank JSON string passed to LoadFromJson resets
		// and then returns without reading, so both interactions stay enabled, as on a fresh
		// object.
		enabledParentUpSelectFormSettings = true;
		enabledParentDownEditFormSettings = true;
	}

	/**
	 * Starts from the base object, which is empty, and adds one attribute per field under a key
	 * equal to the field name. If a key is renamed here without the same change in
	 * LoadFromJsonObject, the saved value is no longer read back.
	 */
	@Override
	public JsonObject ConvertToJsonObject()
	{
		JsonObject obj = super.ConvertToJsonObject();

		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceDataSelectorModuleUrl", sourceDataSelectorModuleUrl);
		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceDataSelectorAppId", sourceDataSelectorAppId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceDataSelectorAppName", sourceDataSelectorAppName);
		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceDataSelectorAppEntrance", sourceDataSelectorAppEntrance);
		BpmnModelJsonHelper.SetAttributeValue(obj, "sourceDataSelectorAppEntranceName", sourceDataSelectorAppEntranceName);

		BpmnModelJsonHelper.SetAttributeValue(obj, "targetCardAppId", targetCardAppId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetCardAppName", targetCardAppName);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetCardAppEntrance", targetCardAppEntrance);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetCardAppEntranceName", targetCardAppEntranceName);

		BpmnModelJsonHelper.SetAttributeValue(obj, "targetListAppId", targetListAppId);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetListAppName", targetListAppName);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetListAppEntrance", targetListAppEntrance);
		BpmnModelJsonHelper.SetAttributeValue(obj, "targetListAppEntranceName", targetListAppEntranceName);

		BpmnModelJsonHelper.SetAttributeValue(obj, "enabledParentUpSelectFormSettings", enabledParentUpSelectFormSettings);
		BpmnModelJsonHelper.SetAttributeValue(obj, "enabledParentDownEditFormSettings", enabledParentDownEditFormSettings);

		return obj;
	}

	/**
	 * Resets all fields through the base call, then reads each key written by ConvertToJsonObject.
	 * No fallback is applied here, so what a missing key yields depends only on the helper's
	 * getter.
	 */
	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		// This call must come first because it triggers ResetBeforeLoadFrom. Running the reset
		// after the reads below would wipe the values just loaded.
		super.LoadFromJsonObject(obj);

		sourceDataSelectorModuleUrl = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceDataSelectorModuleUrl");
		sourceDataSelectorAppId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceDataSelectorAppId");
		sourceDataSelectorAppName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceDataSelectorAppName");
		sourceDataSelectorAppEntrance = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceDataSelectorAppEntrance");
		sourceDataSelectorAppEntranceName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceDataSelectorAppEntranceName");

		targetCardAppId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetCardAppId");
		targetCardAppName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetCardAppName");
		targetCardAppEntrance = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetCardAppEntrance");
		targetCardAppEntranceName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetCardAppEntranceName");

		targetListAppId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetListAppId");
		targetListAppName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetListAppName");
		targetListAppEntrance = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetListAppEntrance");
		targetListAppEntranceName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetListAppEntranceName");

		// These reads replace the true defaults set by the reset, so on a loaded object the flags
		// come from the JSON rather than the constructor.
		enabledParentUpSelectFormSettings = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "enabledParentUpSelectFormSettings");
		enabledParentDownEditFormSettings = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "enabledParentDownEditFormSettings");
	}

	/**
	 * 数据选择器-模块地址
	 */
	public String getSourceDataSelectorModuleUrl()
	{
		// Null after construction or reset. After a load it holds the value stored under the
		// sourceDataSelectorModuleUrl key.
		return sourceDataSelectorModuleUrl;
	}

	/**
	 * Stores the value as given, with no check, so null or empty strings are kept and passed on as
	 * is to ConvertToJsonObject.
	 */
	public void setSourceDataSelectorModuleUrl(String sourceDataSelectorModuleUrl)
	{
		this.sourceDataSelectorModuleUrl = sourceDataSelectorModuleUrl;
	}

	/**
	 * 数据选择器-应用Id
	 */
	public String getSourceDataSelectorAppId()
	{
		return sourceDataSelectorAppId;
	}

	public void setSourceDataSelectorAppId(String sourceDataSelectorAppId)
	{
		this.sourceDataSelectorAppId = sourceDataSelectorAppId;
	}

	/**
	 * 数据选择器-应用名称
	 */
	public String getSourceDataSelectorAppName()
	{
		return sourceDataSelectorAppName;
	}

	public void setSourceDataSelectorAppName(String sourceDataSelectorAppName)
	{
		this.sourceDataSelectorAppName = sourceDataSelectorAppName;
	}

	/**
	 * 数据选择器-应用入口
	 */
	public String getSourceDataSelectorAppEntrance()
	{
		return sourceDataSelectorAppEntrance;
	}

	public void setSourceDataSelectorAppEntrance(String sourceDataSelectorAppEntrance)
	{
		this.sourceDataSelectorAppEntrance = sourceDataSelectorAppEntrance;
	}

	/**
	 * 数据选择器-应用入口名称
	 */
	public String getSourceDataSelectorAppEntranceName()
	{
		return sourceDataSelectorAppEntranceName;
	}

	public void setSourceDataSelectorAppEntranceName(String sourceDataSelectorAppEntranceName)
	{
		this.sourceDataSelectorAppEntranceName = sourceDataSelectorAppEntranceName;
	}

	/**
	 * 卡片表单-应用Id
	 */
	public String getTargetCardAppId()
	{
		// Filled by LoadFromJsonObject from the targetCardAppId key. The card and list groups are
		// independent, so setting one never touches the other.
		return targetCardAppId;
	}

	public void setTargetCardAppId(String targetCardAppId)
	{
		this.targetCardAppId = targetCardAppId;
	}

	/**
	 * 卡片表单-应用名称
	 */
	public String getTargetCardAppName()
	{
		return targetCardAppName;
	}

	public void setTargetCardAppName(String targetCardAppName)
	{
		this.targetCardAppName = targetCardAppName;
	}

	/**
	 * 卡片表单-应用入口
	 */
	public String getTargetCardAppEntrance()
	{
		return targetCardAppEntrance;
	}

	public void setTargetCardAppEntrance(String targetCardAppEntrance)
	{
		this.targetCardAppEntrance = targetCardAppEntrance;
	}

	/**
	 * 卡片表单-应用入口名称
	 */
	public String getTargetCardAppEntranceName()
	{
		return targetCardAppEntranceName;
	}

	public void setTargetCardAppEntranceName(String targetCardAppEntranceName)
	{
		this.targetCardAppEntranceName = targetCardAppEntranceName;
	}

	/**
	 * 列表表单-应用Id
	 */
	public String getTargetListAppId()
	{
		return targetListAppId;
	}

	public void setTargetListAppId(String targetListAppId)
	{
		this.targetListAppId = targetListAppId;
	}

	/**
	 * 列表表单-应用名称
	 */
	public String getTargetListAppName()
	{
		return targetListAppName;
	}

	public void setTargetListAppName(String targetListAppName)
	{
		this.targetListAppName = targetListAppName;
	}

	/**
	 * 列表表单-应用入口
	 */
	public String getTargetListAppEntrance()
	{
		return targetListAppEntrance;
	}

	public void setTargetListAppEntrance(String targetListAppEntrance)
	{
		this.targetListAppEntrance = targetListAppEntrance;
	}

	/**
	 * 列表表单-应用入口名称
	 */
	public String getTargetListAppEntranceName()
	{
		return targetListAppEntranceName;
	}

	public void setTargetListAppEntranceName(String targetListAppEntranceName)
	{
		this.targetListAppEntranceName = targetListAppEntranceName;
	}

	/**
	 * 表单交互-是否启用 上传选择地址
	 */
	public boolean isEnabledParentUpSelectFormSettings()
	{
		// True on a new or reset object. After a load it reflects the
		// enabledParentUpSelectFormSettings key.
		return enabledParentUpSelectFormSettings;
	}

	public void setEnabledParentUpSelectFormSettings(boolean enabledParentUpSelectFormSettings)
	{
		this.enabledParentUpSelectFormSettings = enabledParentUpSelectFormSettings;
	}

	/**
	 * 表单交互-是否启用 下传选择地址
	 */
	public boolean isEnabledParentDownEditFormSettings()
	{
		// Like the upload flag, it defaults to true and is overwritten by each load from a JSON
		// object.
		return enabledParentDownEditFormSettings;
	}

	public void setEnabledParentDownEditFormSettings(boolean enabledParentDownEditFormSettings)
	{
		this.enabledParentDownEditFormSettings = enabledParentDownEditFormSettings;
	}
}
