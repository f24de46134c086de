/*
 * Validation-time context made of the inherited value-object validation context plus IUdtData and
 * ITemplateValues getters.
 */
package com.caldanor.edp.udt.api.Validation;

import com.caldanor.edp.cef.api.validation.IValueObjValidationContext;
import com.caldanor.edp.udt.api.Udt.ITemplateValues;
import com.caldanor.edp.udt.entity.IUdtData;

/**
 * 校验规则校验时上下文信息
 */
public interface IValidationContext extends IValueObjValidationContext {

	/**
	 * 当前业务字段的模板值
	 */
	ITemplateValues getTemplateValues();
	IUdtData getUdtData();
}
