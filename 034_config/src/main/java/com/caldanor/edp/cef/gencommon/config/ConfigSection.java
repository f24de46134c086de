package com.caldanor.edp.cef.gencommon.config;

import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.cef.entity.config.CefExtendConfig;

import java.util.ArrayList;

/** 
 配置节点
*/
public class ConfigSection
{

	/**
	 * Plain holder with nothing copied: getters return the very lists given to the setters, and
	 * both start null.
	 */
	private ArrayList<CefConfig> privateCefConfigs;
	public final ArrayList<CefConfig> getCefConfigs()
	{
		return privateCefConfigs;
	}
	public final void setCefConfigs(ArrayList<CefConfig> value)
	{
		privateCefConfigs = value;
	}

	private ArrayList<CefExtendConfig> privateCefExtendConfigs;
	public final ArrayList<CefExtendConfig> getCefExtendConfigs()
	{
		return privateCefExtendConfigs;
	}
	public final void setCefExtendConfigs(ArrayList<CefExtendConfig> value)
	{
		privateCefExtendConfigs = value;
	}
}
