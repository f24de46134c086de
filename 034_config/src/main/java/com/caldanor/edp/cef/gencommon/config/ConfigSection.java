/*
 * Plain container pairing a list of base configurations with a list of extension configurations.
 * The getters return the stored lists themselves, so changes made through them are seen by every
 * holder of this object.
 */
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
	 * Stays null until set; no default list is created.
	 */
	private ArrayList<CefConfig> cefConfigs;
	public final ArrayList<CefConfig> getCefConfigs()
	{
		return cefConfigs;
	}
	public final void setCefConfigs(ArrayList<CefConfig> value)
	{
		cefConfigs = value;
	}

	private ArrayList<CefExtendConfig> cefExtendConfigs;
	public final ArrayList<CefExtendConfig> getCefExtendConfigs()
	{
		return cefExtendConfigs;
	}
	public final void setCefExtendConfigs(ArrayList<CefExtendConfig> value)
	{
		cefExtendConfigs = value;
	}
}
