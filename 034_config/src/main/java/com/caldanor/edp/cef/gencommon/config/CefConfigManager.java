/*
 * Resolves configurations for one config type that a subclass supplies. Per-type maps are read
 * from the shared static CefConfigBuffer. Single configurations are looked up as
 * application-context beans of type ICefConfigCollection, named by id. Lookup by config id falls
 * back to the subclass's database read when no bean exists, while lookup by metadata id returns
 * null instead. Extension configurations come from the same kind of bean.
 */
package com.caldanor.edp.cef.gencommon.config;

import com.caldanor.edp.cef.api.attr.ICefConfigCollection;
import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.cef.entity.config.CefExtendConfig;

import io.iec.edp.caf.runtime.config.CefBeanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;

/** 
 合并配置文件管理
*/
public abstract class CefConfigManager
{
	/** 
	 配置文件
	*/
	private Map<String, CefConfig> configDict;
	/** 
	 合并配置文件
	*/
	private ArrayList<CefExtendConfig> extendConfigDict;
	/** 
	 配置文件节点名称
	*/
	private static final String ConfigSectionName = "ConfigSection";


	/** 
	 配置文件目录
	*/
	protected abstract String getConfigFilePath();

	/** 
	 配置类型
	*/
	protected abstract String getConfigType();

	/** 
	 合并配置文件定义情况
	*/
	public final Map<String, CefExtendConfig> getAssemblyExtendConfigDict() {
		// When the type is absent, a fresh empty map is returned, so entries put into it never
		// reach the buffer.
		if (CefConfigBuffer.getCefExtendConfigs().containsKey(getConfigType())) {
			return CefConfigBuffer.getCefExtendConfigs().get(getConfigType());
		} else {
			return new HashMap<String, CefExtendConfig>();
		}
	}

	/** 
	 配置定义情况
	*/
	public final Map<String, CefConfig> getAssemblyConfigDict() {
		if (CefConfigBuffer.getCefConfigs().containsKey(this.getConfigType())) {
			return CefConfigBuffer.getCefConfigs().get(this.getConfigType());
		} else {
			return new HashMap<String, CefConfig>();
		}
	}

	protected CefConfigManager()
	{
	}

	/** 
	 读取配置
	 
	 @param configId 配置Id
	*/
	public CefConfig getCefConfigById(String configId)
	{
		ICefConfigCollection config = null;
		try {
			config = CefBeanUtil.getAppCtx().getBean(configId, ICefConfigCollection.class);
		} catch (NoSuchBeanDefinitionException e) {
		}
		// Null here means no bean is registered under configId, because only
		// NoSuchBeanDefinitionException is swallowed; any other getBean failure propagates.
		if (config == null) {
			return getCefConfigByDb(configId);
		} else {
			// Only the first entry of the collection is used; an empty collection throws
			// IndexOutOfBoundsException.
			return config.getConfigs().get(0);
		}
	}

	protected abstract CefConfig getCefConfigByDb(String configId);

	/** 
	 读取配置

	 @param mdId 元数据Id
	*/
	public final CefConfig getCefConfigByMDId(String mdId)
	{
		ICefConfigCollection config = null;
		try {
			// A missing bean yields null, with no database fallback; other failures propagate.
			config = CefBeanUtil.getAppCtx().getBean(mdId,ICefConfigCollection.class);
		}
		catch (NoSuchBeanDefinitionException e)
		{
		}
		if (config == null) {
			return null;
		} else {
			return config.getConfigs().get(0);
		}
	}

	/** 
	 读取合并配置列表

	 @param config 配置
	*/
	public final ArrayList<CefExtendConfig> getExtendConfigs(CefConfig config) {
		// Unlike the two lookups above, a missing bean is not caught here, so
		// NoSuchBeanDefinitionException reaches the caller.
		ICefConfigCollection configCollection = CefBeanUtil.getAppCtx().getBean(config.getID(),ICefConfigCollection.class);
		return configCollection.getExtendConfigs();
	}


}
