package com.caldanor.edp.bif.common.entity.impl;

/**
 * Renaming a constant changes the text name() returns and valueOf accepts.
 */
public enum TrackingMode {

	/// 默认追溯模式
	DEFAULT,

	/// AIF内部追踪关系进行追踪。
	AIF,

	/// DT单据创建关系进行追踪。
	DTRELATION,

	/// RT单据创建关系进行追踪。
	RTRELATION,

	/// 使用组件进行追踪。
	COMPONENT,

}
