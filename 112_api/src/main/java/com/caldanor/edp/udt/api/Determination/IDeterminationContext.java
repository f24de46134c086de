/*
 * Determination context that adds IUdtData and ITemplateValues getters to the inherited
 * value-object determination context.
 */
package com.caldanor.edp.udt.api.Determination;

import com.caldanor.edp.cef.api.determination.IValueObjDeterminationContext;
import com.caldanor.edp.udt.api.Udt.ITemplateValues;
import com.caldanor.edp.udt.entity.IUdtData;

public interface IDeterminationContext extends IValueObjDeterminationContext {

	IUdtData getUdtData();

	/// <summary>
	/// 当前业务字段的模板值
	/// </summary>
	ITemplateValues getTemplateValues();
}
