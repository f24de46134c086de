/*
 * Selects which of the three annotation node forms AnnotationInfo builds.
 */
package com.caldanor.edp.caf.generator.baseInfo;

public enum AnnotationType {
	/**
	 * 普通注解。
	 */
	Normal,
	/**
	 * 标记类型注解。
	 */
	Marker,
	/**
	 * 单一参数注解。
	 */
	SingleMember,
}
