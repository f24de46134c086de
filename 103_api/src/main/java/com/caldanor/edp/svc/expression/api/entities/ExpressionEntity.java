/*
 * Carries a stored expression: its source text, its compiled text, and the name lists evaluation
 * needs, such as instances, properties, session and context variables and function instances.
 * Lombok @Data supplies the accessors.
 */
package com.caldanor.edp.svc.expression.api.entities;

import java.util.List;

import lombok.Data;

@Data
public class ExpressionEntity {

    protected String version;
	/**
	 * 语义项原始表达式
	 */

	private String semanticExpr;
	/**
	 * 编译后表达式
	 */

	private String expr;
	/**
	 * 实体标识集合
	 */

	private List<String> instanceNameList;
	/**
	 * 属性集合
	 */

	private List<String> propertyNameList;

	private List<String> xPathFieldList;

	/**
	 * 帮助定义
	 */

	private List<String> helpList;

	/**
	 * 函数实例信息
	 */

	private List<FunctionInstance> functionInstances;


	/**
	 * 执行时需要用到的会话变量
	 */

	private List<String> sessionVariableEnNameList;
	/**
	 * 执行时需要用到的上下文变量
	 */

	private List<String> contextVariableEnNameList;


	private List<String> subExpressionFieldList;
}
