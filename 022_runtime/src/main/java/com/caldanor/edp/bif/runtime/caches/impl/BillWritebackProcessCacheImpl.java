/*
 * Read-through cache for bill writeback process metadata. Each public lookup takes the read lock
 * from getLocker(), builds a key from a letter prefix and its argument, and returns the cached
 * value when there is one. On a miss it calls an abstract ..._FromDB loader that a subclass
 * supplies, stores the result as JSON or raw text under the same key, and returns it. Entity
 * lookups throw a not-found exception when the loader returns null. List and text lookups store
 * whatever the loader gives them. Every lookup releases the lock in a finally block, so a thrown
 * exception still unlocks.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.aif.common.TextValue;
import com.caldanor.edp.aif.runtime.caches.impl.MetadataCacheImpl;
import com.caldanor.edp.bif.common.entity.IMappingModeEntity;
import com.caldanor.edp.bif.common.entity.IRtBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.entity.ISaveModeEntity;
import com.caldanor.edp.bif.common.entity.impl.MappingModeEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.SaveModeEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.slimentity.impl.RtSlimBillWritebackProcessEntity;
import com.caldanor.edp.bif.runtime.BifRtUtils;
import com.caldanor.edp.bif.runtime.caches.IBillWritebackProcessCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/**
 * The  Implementation Of Bill Writeback Process Cache
 */
public abstract class BillWritebackProcessCacheImpl extends MetadataCacheImpl implements IBillWritebackProcessCache {
    /**
     * Name this cache reports to the MetadataCacheImpl base; the other caches in this package each
     * return a different name.
     */
    protected String GetCacheName() {
        return "bif-WritebackProcess";
    }

    /**
     * 根据回写方案id获取回写配置
     */
    @Override
    public IRtSlimBillWritebackProcessEntity getSlimEntity_Id(String id) {
        // The read lock is held across the lookup, the load and the store, and the finally block
        // releases it even when the not-found exception is thrown.
        getLocker().readLock().lock();
        try {
            // Prefix A is used only by this lookup, and the other methods use B to K, so the same
            // string passed as an id and as a code gets separate entries.
            String key = super.BuildKey(KeyPrefixs.A, id);
            String value = GetValue(key);
            IRtSlimBillWritebackProcessEntity ret;
            if (value == null) {
                ret = getSlimEntity_Id_FromDB(id);
                // A null from the subclass means no such process: EDP_Bif_Runtime_0004 is thrown
                // with the id and nothing is cached, so the next call asks the loader again.
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0004", null, new String[]{id});
                }
                // The slim entity's JSON is what gets stored; on a hit the else branch parses that
                // JSON into a new RtSlimBillWritebackProcessEntity rather than reusing the
                // instance built here.
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillWritebackProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * Subclass loader for a miss on prefix A; returning null triggers the not-found exception in
     * getSlimEntity_Id.
     */
    protected abstract IRtSlimBillWritebackProcessEntity getSlimEntity_Id_FromDB(String id);

    /**
     * 根据回写方案Code获取回写配置
     */
    @Override
    public IRtSlimBillWritebackProcessEntity getSlimEntity_Code_Enabled(String code) {
        getLocker().readLock().lock();
        try {
            // Keyed by code under prefix B; a null load raises EDP_Bif_Runtime_0005 with the code
            // instead of 0004.
            String key = super.BuildKey(KeyPrefixs.B, code);
            String value = GetValue(key);
            IRtSlimBillWritebackProcessEntity ret;
            if (value == null) {
                ret = getSlimEntity_Code_Enabled_FromDB(code);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0005", null, new String[]{code});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillWritebackProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IRtSlimBillWritebackProcessEntity getSlimEntity_Code_Enabled_FromDB(String code);

    @Override
    public List<String> getSlimEntityIds_BizEventId_All(String bizEventId) {
        getLocker().readLock().lock();
        try {
            String key = BuildKey(KeyPrefixs.C, bizEventId);
            String value = GetValue(key);
            List<String> ret;
            // Unlike the entity lookups, the loaded id list is serialized and stored without a
            // null or empty check, so an event with no processes is not treated as missing.
            if (value == null) {
                ret = getSlimEntityIds_BizEventId_All_FromDB(bizEventId);
                SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
            } else {
                ret = BpmnModelJsonHelper.StringListFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract List<String> getSlimEntityIds_BizEventId_All_FromDB(String bizEventId);

    /**
     * 根据单据业务流程条件表达式Id获取文本信息
     */
    @Override
    public String getEventRouterCondition_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            String key = BuildKey(KeyPrefixs.D, textId);
            // The TextValue wrapper read through GetCacheValue lets a miss (null wrapper) be told
            // apart from cached text that is itself null.
            TextValue cacheValue = GetCacheValue(key);
            String ret;
            if (cacheValue == null) {
                ret = getGeneralText_TextId_FromDB(textId);
                cacheValue = new TextValue();
                cacheValue.setValue(ret);
                // A null text from the loader is wrapped and cached as well, so later calls return
                // null from the wrapper without reloading, where the entity lookups would throw
                // instead.
                SetCacheValue(key, cacheValue);
            } else {
                ret = cacheValue.getValue();
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * Shared text loader: the two condition lookups and the mapping-mode and save-mode lookups all
     * call it with a text id.
     */
    protected abstract String getGeneralText_TextId_FromDB(String textId);

    /**
     * 根据字段映射条件id获取文本信息
     */
    @Override
    public String getMappingCondition_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            // Same loader as getEventRouterCondition_TextId but prefix E, so one text id read
            // through both methods is cached twice, under D and under E.
            String key = BuildKey(KeyPrefixs.E, textId);
            TextValue cacheValue = GetCacheValue(key);
            String ret;
            if (cacheValue == null) {
                ret = getGeneralText_TextId_FromDB(textId);
                cacheValue = new TextValue();
                cacheValue.setValue(ret);
                SetCacheValue(key, cacheValue);
            } else {
                ret = cacheValue.getValue();
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    @Override
    public List<String> getIds_DownBillBeId_SupportAutomatinFlow(String downBillBeId) {
        getLocker().readLock().lock();
        try {
            // Prefix F; as with the event-id lookup, the id list is stored as JSON and parsed into
            // a new list on each hit.
            String key = BuildKey(KeyPrefixs.F, downBillBeId);
            String value = GetValue(key);
            List<String> ret;
            if (value == null) {
                ret = getIds_DownBillBeId_SupportAutomatinFlow_FromDB(downBillBeId);
                SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
            } else {
                ret = BpmnModelJsonHelper.StringListFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract List<String> getIds_DownBillBeId_SupportAutomatinFlow_FromDB(String downBillBeId);

    /**
     * 根据回写规则Id获取回写方案简化实体
     */
    @Override
    public IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackRuleId(String writebackRuleId) {
        getLocker().readLock().lock();
        try {
            // Prefix G; an unknown rule id raises EDP_Bif_Runtime_0009 and leaves the key unset.
            String key = super.BuildKey(KeyPrefixs.G, writebackRuleId);
            String value = GetValue(key);
            IRtSlimBillWritebackProcessEntity ret;
            if (value == null) {
                ret = getSlimEntity_WritebackRuleId_FromDB(writebackRuleId);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0009", null, new String[]{writebackRuleId});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillWritebackProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackRuleId_FromDB(String writebackRuleId);

    /**
     * 根据回写动作Id获取回写方案简化实体
     */
    @Override
    public IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackActionId(String writebackActionId) {
        getLocker().readLock().lock();
        try {
            // Prefix H; an unknown action id raises EDP_Bif_Runtime_0010 and leaves the key unset.
            String key = super.BuildKey(KeyPrefixs.H, writebackActionId);
            String value = GetValue(key);
            IRtSlimBillWritebackProcessEntity ret;
            if (value == null) {
                ret = getSlimEntity_WritebackActionId_FromDB(writebackActionId);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0010", null, new String[]{writebackActionId});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillWritebackProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackActionId_FromDB(String writebackActionId);

    @Override
    public IMappingModeEntity getMappingModeEntity_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            String key = super.BuildKey(KeyPrefixs.I, textId);
            String value = GetValue(key);
            // Here the raw loaded text is cached as it is, not a serialized entity, so the miss
            // path and the hit path both fall through to the same parse below.
            if (value == null) {
                value = getGeneralText_TextId_FromDB(textId);
                if (value == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0011", null, new String[]{textId});
                }
                SetValue(key, value);
            }
            // A new MappingModeEntity is parsed from the cached text on every call, hit or miss.
            IMappingModeEntity ret = new MappingModeEntity();
            ret.LoadFromJson(value);
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    @Override
    public ISaveModeEntity getSaveModeEntity_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            String key = super.BuildKey(KeyPrefixs.J, textId);
            String value = GetValue(key);
            if (value == null) {
                value = getGeneralText_TextId_FromDB(textId);
                if (value == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0012", null, new String[]{textId});
                }
                SetValue(key, value);
            }
            ISaveModeEntity ret = new SaveModeEntity();
            ret.LoadFromJson(value);
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * 根据回写方案id获取回写配置
     */
    @Override
    public IRtBillWritebackProcessEntity getEntity_Id(String id) {
        getLocker().readLock().lock();
        try {
            // Prefix K holds the full entity JSON, apart from the slim JSON under A for the same
            // id, though both lookups raise EDP_Bif_Runtime_0004 for an unknown id.
            String key = super.BuildKey(KeyPrefixs.K, id);
            String value = GetValue(key);
            IRtBillWritebackProcessEntity ret;
            if (value == null) {
                ret = getEntity_Id_FromDB(id);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0004", null, new String[]{id});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtBillWritebackProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IRtBillWritebackProcessEntity getEntity_Id_FromDB(String id);
}
