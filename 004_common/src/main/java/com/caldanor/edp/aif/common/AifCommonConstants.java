/*
 * Holds fixed string codes naming the platform application and its service units, including the
 * common, runtime common and aif units.
 */
package com.caldanor.edp.aif.common;

public final class AifCommonConstants {


	/**
	 * 平台应用标识
	 */
	public static final String PLATFORM_APPCODE = "platform";
	/**
	 * 平台公共服务
	 */
	public static final String PLATFORM_COMMON_SUCODE = "common";
	/**
	 * 平台公共运行时组件
	 */
	public static final String PLATFORM_RT_COMMON_SUCODE = "rtcommon";
	/**
	 * 平台业财融合产品
	 */
	public static final String AIF_SUCODE = "aif";

}
