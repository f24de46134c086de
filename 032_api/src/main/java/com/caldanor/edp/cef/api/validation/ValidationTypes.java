/*
 * Holds the string keys naming the two validation moments, before save and after modify.
 */
package com.caldanor.edp.cef.api.validation;

public class ValidationTypes
{
	//检查合法性，用于保存动作
	public static final String BeforeSave = "BeforeSave";
	//更新后规则检查，处理涉及多值的联动更新，用于大多数修改的场景，比如属性修改、子对象修改等
	public static final String AfterModify = "AfterModify";

}
