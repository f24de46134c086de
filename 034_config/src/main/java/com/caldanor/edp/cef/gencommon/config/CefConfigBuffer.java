/*
 * Holds two process-wide static maps of configuration definitions and of extension configurations,
 * each nested by two string keys. Each getter creates its map lazily on the first call and returns
 * that same instance afterwards.
 */
package com.caldanor.edp.cef.gencommon.config;

import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.cef.entity.config.CefExtendConfig;

import java.util.HashMap;

/** 
 配置缓冲
*/
public final class CefConfigBuffer
{
	/**
	 * CefConfigManager uses its config type as the outer key when it reads this map.
	 */
	private static HashMap<String, HashMap<String, CefConfig>> configs;
	private static HashMap<String, HashMap<String, CefExtendConfig>> extendConfigs;

	/** 
	 配置定义
	*/
	public static HashMap<String, HashMap<String, CefConfig>> getCefConfigs()
	{
		if (configs == null)
		{
			configs = new HashMap<String, HashMap<String, CefConfig>>();
		}
		return configs;
	}

	/** 
	 扩展组件配置
	*/
	public static HashMap<String, HashMap<String, CefExtendConfig>> getCefExtendConfigs()
	{
		if (extendConfigs == null)
		{
			extendConfigs = new HashMap<String, HashMap<String, CefExtendConfig>>();
		}
		return extendConfigs;
	}

}
