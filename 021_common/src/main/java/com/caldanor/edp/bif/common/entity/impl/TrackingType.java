package com.caldanor.edp.bif.common.entity.impl;

/**
 * Renaming a constant changes the text name() returns and valueOf accepts.
 */
public enum TrackingType {

	/// 默认追踪类型
	DEFAULT,

	/// 追踪类型为通过配置生成
	GENERATE,

	/// 追踪类型为由业务方自定义实现
	BIZCUSTOM,

}
