package com.caldanor.edp.svc.expression.api;

import com.caldanor.edp.svc.expression.api.entities.ExprEvaluatorContext;

import java.util.Hashtable;

public interface IExpressionEvaluator {
	/**
	 * Interface fields are implicitly public, static and final, so this is one shared constant
	 * that stays null, not per-evaluator state.
	 */
	ExprEvaluatorContext evaluatorContext=null;

	// <summary>
	// 添加
	// </summary>
	void addObject(String paramName, Object objectInstance);

	// <summary>
	// 添加
	// </summary>
	void addEntity(String paramName, Object entity);

	// <summary>
	// 添加json
	// </summary>
	// <param name="paramName">序列化时使用的类名</param>
	// <param name="jsonValue">json字符串</param>
	void addJson(String paramName, String jsonValue);
	
	// <summary>
	// 添加单值会话变量
	// </summary>
	void addSessionVariable(String variableName, Object variableValue);

	// <summary>
	// 添加多值会话变量
	// </summary>
	void addSessionVariables(Hashtable variables);

	// <summary>
	// 添加单值上下文变量
	// </summary>
	void addContextVariable(String variableName, Object variableValue);
	
	// <summary>
	// 多值上下文变量
	// </summary>
	@Deprecated
	void addHashTable(Hashtable variables);
	
	// <summary>
	// 重置上下文
	// </summary>
	void resetContext();

	// <summary>
	// 指定对象实例是否已经存在
	// </summary>
	boolean isExistsObject(String instanceName);
	

	// <summary>
	// 求值
	// </summary>
	// <param name="expressionText">为存储的语义项表达式文本，而不是编译后的</param>
	Object evaluate(String expressionText);
}
