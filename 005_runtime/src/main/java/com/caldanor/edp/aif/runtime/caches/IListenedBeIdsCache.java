/*
 * Returns one cached list of the listened BE ids.
 */
package com.caldanor.edp.aif.runtime.caches;

import java.util.List;

/**
 * 被监听的BE ID缓存数据
 */
public interface IListenedBeIdsCache extends IMetadataCache {
	List<String> getBeIds_bizEvent_bizAction();
}
