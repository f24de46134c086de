/*
 * Holds the named values an evaluator reads from, kept in six maps keyed by name. The constructor
 * creates all six empty, clear empties five and sets a change flag, and contains looks a name up
 * in all six.
 */
package com.caldanor.edp.svc.expression.api.entities;

import java.util.HashMap;
import java.util.Hashtable;

import lombok.Data;

@Data
public class ExprEvaluatorContext {
	// <summary>
	// 会话变量
	// </summary>
	private Hashtable<String, Object> sessionVariableDic;

	// <summary>
	// 上下文变量 (a value may be null, as an unset parameter is)
	// </summary>
	private HashMap<String, Object> contextVariableDic;

	// <summary>
	// 实体值字典
	// </summary>
	private Hashtable<String, Object> entityDic;

	// <summary>
	// 函数实例
	// </summary>
	private Hashtable<String, Object> functionObjectInstanceDic;

	// <summary>
	// 扩展函数
	// </summary>
	private Hashtable<String, Function> extendFunctionDic;

	// <summary>
	// json对象的字符串字典
	// </summary>
	private Hashtable<String, String> jsonStringDic;

	public ExprEvaluatorContext() {
		sessionVariableDic=new Hashtable<>();
		// A HashMap is used here because it accepts null values, while a Hashtable throws
		// NullPointerException on them.
		contextVariableDic=new HashMap<>();
		entityDic=new Hashtable<>();
		functionObjectInstanceDic=new Hashtable<>();
		extendFunctionDic=new Hashtable<>();
		jsonStringDic=new Hashtable<>();
	}
	/**
	 * Only clear sets this, to true; nothing in the class sets it back.
	 */
	private boolean hasChange = false;

	public void clear() {
		this.getSessionVariableDic().clear();
		this.getContextVariableDic().clear();
		this.getEntityDic().clear();
		this.getFunctionObjectInstanceDic().clear();
		this.getJsonStringDic().clear();

		this.setHasChange(true);
	}

	// <summary>
	// 是否包含指定的变量
	// </summary>
	public boolean contains(String variableName) {
		// Returns true if the name is in any map. Passing null throws NullPointerException from
		// Hashtable.containsKey.
		return functionObjectInstanceDic.containsKey(variableName)||
				entityDic.containsKey(variableName)||
				jsonStringDic.containsKey(variableName)||
				contextVariableDic.containsKey(variableName)||
				sessionVariableDic.containsKey(variableName)||
				extendFunctionDic.containsKey(variableName);
	}

}
