/*
 * Parent interface of every cache interface here, giving each one a ResetCache call.
 */
package com.caldanor.edp.aif.runtime.caches;

/**
 * 配置参数缓存数据解析器接口，所有缓存数据解析器必须继承此接口
 */
public interface IMetadataCache {
	void ResetCache();

}
