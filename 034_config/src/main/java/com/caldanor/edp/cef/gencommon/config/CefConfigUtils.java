/*
 * Static helpers for loading classes and for ordering manager configurations. One getType builds a
 * new class loader over a list of jar paths, and the other resolves a name with Class.forName,
 * wrapping ClassNotFoundException in RuntimeException. getMgrConfigListByLayer merges the base
 * manager config with extension manager configs in ascending layer order. The config-section read
 * and write methods only throw UnsupportedOperationException.
 */
package com.caldanor.edp.cef.gencommon.config;

import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.cef.entity.config.CefExtendConfig;
import com.caldanor.edp.cef.entity.config.MgrConfig;
import com.caldanor.edp.cef.gencommon.CefClassLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

/** 
 CEF配置工具类
*/
public class CefConfigUtils
{

	/** 
	 获取类定义类型
	 
	 @param jarFileNames jar文件
	 @param assembly 程序集名称
	 @param className 类名称
	*/
	public static Class getType(ArrayList<String> jarFileNames, String assembly, String className)
	{
		ArrayList<URL> urls = new ArrayList<URL>();
		//加载jar包
		for (String jarFileName : jarFileNames) {
			// Null or empty entries are skipped, but any path that does not exist aborts the whole
			// load with a RuntimeException.
			if (jarFileName == null || "".equals(jarFileName)) {
				continue;
			}
			File file = new File(jarFileName);
			if (!file.exists()) {
				throw new RuntimeException("没有找到Jar包" + jarFileName);
			}
			URL url = null;
			try {
				url = file.toURI().toURL();
			} catch (MalformedURLException e) {
				throw new RuntimeException("Jar包" + jarFileName + "解析失败");
			}
			urls.add(url);
		}
		// 创建自定义加载器
		CefClassLoader classLoader = new CefClassLoader(urls.toArray(new URL[urls.size()]), Thread.currentThread().getContextClassLoader());
		Class cls = null;
		try {
			cls = classLoader.loadClass(className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("没有找到类" + className);
		}
		return cls;
	}

	/** 
	 获取类定义类型
	 
	 @param assembly 程序集名称
	 @param className 类名称
	*/
	public static Class getType(String assembly, String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** 
	 按级别排序
	 
	 @param cefConfig CEF配置定义
	 @param extendConfigs CEF合并配置列表
	*/
	public static ArrayList<MgrConfig> getMgrConfigListByLayer(CefConfig cefConfig, ArrayList<CefExtendConfig> extendConfigs)
	{
		SortedMap<Integer, MgrConfig> sorter = new TreeMap<Integer, MgrConfig>();

		// The base config takes key 0, and put overwrites, so an extension at layer 0 replaces it
		// and a later extension with a repeated layer replaces the earlier one; e.g. layers 2, 0,
		// 1 yield the layer-0 extension, then layer 1, then layer 2, with the base dropped.
		sorter.put(0, cefConfig.getMgrConfig());


		if (extendConfigs != null && extendConfigs.size() > 0) {
			for (CefExtendConfig extendConfig : extendConfigs) {
				sorter.put(extendConfig.getExtendLayer(), extendConfig.getMgrConfig());
			}
		}
		ArrayList<MgrConfig> list = new ArrayList<MgrConfig>();
		// TreeMap values come out in ascending key order, so extensions with negative layers come
		// before the base.
		for (MgrConfig config : sorter.values()) {
			list.add(config);
		}

		return list;
	}

	/**
	 * Mutable holder for a single ConfigSection reference.
	 */
	private static class ConfigSectionWrapper {
		private ConfigSection configSection;
		public final ConfigSection getConfigSection()	{
			return configSection;
		}
		public final void setConfigSection(ConfigSection value)	{
			configSection = value;
		}
	}

	/** 
	 读取配置
	 
	 @param path 配置文件路径
	*/
	public static ConfigSection readConfigSection(String path)
	{
		throw new UnsupportedOperationException("不再支持配置文件模式");
	}

	/** 
	 写回配置

	 @param path 路径
	 @param section 配置
	*/
	public static void writeConfigSection(String path, ConfigSection section)
	{
	   throw new UnsupportedOperationException("不再支持配置文件模式");
	}
}
