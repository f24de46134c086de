/*
 * Caches a single string list under one fixed key, calling the subclass's getBeIds only when that
 * key is absent and otherwise rebuilding the list from the stored JSON.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.runtime.caches.IListenedBeIdsCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

public abstract class ListenedBeIdsCacheImpl extends MetadataCacheImpl implements IListenedBeIdsCache {

    @Override
    protected String GetCacheName() {
        return "aif_listenedBeIds";
    }

    @Override
    public List<String> getBeIds_bizEvent_bizAction() {

        getLocker().readLock().lock();
        try {
            // The key is a constant identifier under prefix A, so every caller shares one entry
            // until ResetCache clears it.
            String key = BuildKey(KeyPrefixs.A, "6D5DA8FB-09F1-4E89-986D-4009981B77C8");
            String value = GetValue(key);
            List<String> ret;
            if (value == null) {

                ret = getBeIds();
                SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
            } else {
                ret = BpmnModelJsonHelper.StringListFromJson(value);
            }

            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * Loader for the cached list; it runs under the shared read lock, and only on a miss.
     */
    protected abstract List<String> getBeIds();
}
