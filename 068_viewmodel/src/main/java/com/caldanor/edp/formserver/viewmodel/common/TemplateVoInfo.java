/*
 * Carries the service unit, package name and id of a template view object as a mutable bean.
 * Jackson serializes each property under the capitalized name in its @JsonProperty, such as
 * TemplateVoId, rather than the field name; the getters are final, so subclasses cannot override
 * that mapping.
 */
package com.caldanor.edp.formserver.viewmodel.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/** 
 模板VO信息
  
*/
public class TemplateVoInfo {

	private String templateVoServiceUnit;
	/** 
	 模板VO服务单元
   
	*/
	@JsonProperty("TemplateVoServiceUnit")
	public final String getTemplateVoServiceUnit() {
		return templateVoServiceUnit;
	}

	public void setTemplateVoServiceUnit(String value) {
		templateVoServiceUnit = value;
	}

	private String templateVoPkgName;
	/** 
	 模板VO包名
   
	*/
	@JsonProperty("TemplateVoPkgName")
	public final String getTemplateVoPkgName() {
		return templateVoPkgName;
	}

	public void setTemplateVoPkgName(String value) {
		templateVoPkgName = value;
	}

	private String templateVoId;
	/** 
	 模板VO Id
   
	*/
	@JsonProperty("TemplateVoId")
	public final String getTemplateVoId() {
		return templateVoId;
	}

	public void setTemplateVoId(String value) {
		templateVoId = value;
	}

}
