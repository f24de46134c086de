/*
 * Adds one ITemplateValues getter to the inherited value-object context contract.
 */
package com.caldanor.edp.udt.api.Udt;

import com.caldanor.edp.cef.api.dataType.valueObj.ICefValueObjContext;

public interface IUdtContext extends ICefValueObjContext {

	/// <summary>
	/// 当前业务字段的模板值
	/// </summary>
	ITemplateValues getTemplateValues();
}
