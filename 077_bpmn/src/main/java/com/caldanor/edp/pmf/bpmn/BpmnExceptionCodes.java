/*
 * Lists the BPMN engine's error codes. Callers pass a constant's name() as the exceptionCode of a
 * BpmnException, with any %1$s-style parameters as messageParams. BpmnEngineContext raises
 * BPMN_0001 to BPMN_0008, for its registries of behaviors and expression evaluators.
 * BpmnModelParser raises BPMN_0009 to BPMN_0014, for model parsing errors.
 */
package com.caldanor.edp.pmf.bpmn;

/** 
 The BPMN 异常代码
*/
public enum BpmnExceptionCodes
{
	/** 
	 没有注册TypeId为%1$s的Behavior
	*/
	BPMN_0001,

	/** 
	 elementTypeId is null.
	*/
	BPMN_0002,

	/** 
	 elementBehavior is null.
	*/
	BPMN_0003,

	/** 
	 已经注册了TypeId为%1$s的Behavior
	*/
	BPMN_0004,

	/** 
	 expression is null.
	*/
	BPMN_0005,

	/** 
	 没有注册类型为%1$s的表达式的解析器。
	*/
	BPMN_0006,

	/** 
	 mexExpressionEvaluator is null.
	*/
	BPMN_0007,

	/** 
	 已经注册了类型为%1$s的表达式的解析器。
	*/
	BPMN_0008,

	/** 
	 找不到连接线%1$s的源活动
	*/
	BPMN_0009,

	/** 
	 找不到连接线%1$s的目标活动
	*/
	BPMN_0010,

	/** 
	 找不到id为%1$s的连线。
	*/
	BPMN_0011,

	/** 
	 %1$s没有实现%2$s接口
	*/
	BPMN_0012,

	/** 
	 找不到开始活动
	*/
	BPMN_0013,

	/** 
	 不支持多个开始活动
	*/
	BPMN_0014,

	/**
	 * From here to the end the constants have no doc comment, so each one's message and parameters
	 * are known only from the place that throws it.
	 */
	BPMN_0015,

	BPMN_0016,

	BPMN_0017,

	BPMN_0018,

	BPMN_0019,

	BPMN_0020,

	BPMN_0021,

	BPMN_0022,

	BPMN_0023,

	BPMN_0024,

	BPMN_0025,

	BPMN_0026,

	BPMN_0027,

	BPMN_0028,

	BPMN_0029,

	BPMN_0030,

	BPMN_0031,

	BPMN_0032,

	BPMN_0033,

	BPMN_0034,

	BPMN_0035,

	BPMN_0036,

	BPMN_0037,

	BPMN_0038,

	BPMN_0039,

	BPMN_0040,

	BPMN_0041,

	BPMN_0042,

	BPMN_0043,

	BPMN_0044,

	BPMN_0045,

	BPMN_0046,

	BPMN_0047,

	BPMN_0048,

	BPMN_0049,

	BPMN_0050,

	BPMN_0051,

	BPMN_0052,

	BPMN_0053,

	BPMN_0054,

	BPMN_0055,

	BPMN_0056,

	BPMN_0057,

	BPMN_0058,

	BPMN_0059,

	BPMN_0060,

	BPMN_0061,

	BPMN_0062,

	BPMN_0063,

	BPMN_0064,

	BPMN_0065,

	BPMN_0066,

	BPMN_0067,

	BPMN_0068,

	BPMN_0069,

	BPMN_0070,

	BPMN_0071,

	BPMN_0072,

	BPMN_0073,
}
