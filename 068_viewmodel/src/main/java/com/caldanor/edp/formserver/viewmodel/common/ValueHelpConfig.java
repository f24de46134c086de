/*
 * Value-help settings for one VO field, keyed by elementId, which
 * ValueHelpConfigCollection.getItem matches with equals. Jackson reads and writes it through the
 * named custom serializer and deserializer.
 */
package com.caldanor.edp.formserver.viewmodel.common;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.formserver.viewmodel.json.model.ValueHelpConfigDeserizlizer;
import com.caldanor.edp.formserver.viewmodel.json.model.ValueHelpConfigSerializer;

/**
 值帮助配置：VO字段使用的帮助及其过滤与扩展
 
*/
@JsonSerialize(using = ValueHelpConfigSerializer.class)
@JsonDeserialize(using = ValueHelpConfigDeserizlizer.class)
public class ValueHelpConfig {
	private String elementId;
	private String helperId;
	private String filterExpression;
	/**
	 * False by default. The string fields and customizationInfo start as null.
	 */
	private boolean enableCustomHelpAuth;
	private CustomizationInfo customizationInfo;
	/**
	 * Starts as an empty HelpExtendAction and has no setter, so actions are added through
	 * getHelpExtend().getBeforeHelp() rather than by swapping the object.
	 */
	private HelpExtendAction helpExtend = new HelpExtendAction();

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String value) {
		elementId = value;
	}

	public String getHelperId() {
		return helperId;
	}

	public void setHelperId(String value) {
		helperId = value;
	}

	public String getFilterExpression() {
		return filterExpression;
	}

	public void setFilterExpression(String value) {
		filterExpression = value;
	}

	public boolean getEnableCustomHelpAuth() {
		return enableCustomHelpAuth;
	}

	public void setEnableCustomHelpAuth(boolean value) {
		enableCustomHelpAuth = value;
	}

	public CustomizationInfo getCustomizationInfo() {
		return customizationInfo;
	}

	public void setCustomizationInfo(CustomizationInfo value) {
		customizationInfo = value;
	}

	public HelpExtendAction getHelpExtend() {
		return helpExtend;
	}
}
