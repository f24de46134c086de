/*
 * Read-through cache for bill-creation process data, looked up by id, code, business event,
 * upstream or downstream bill, rule, action or text id. Each lookup takes the locker's read side
 * and builds a key from its own prefix letter and the argument. On a hit it decodes the stored
 * value; on a miss it calls an abstract database method and stores the result before returning it.
 * Single-entity lookups throw a coded runtime exception when the database returns null, and
 * id-list lookups store whatever list comes back. Text lookups wrap the text in a TextValue, so a
 * null text is cached as well.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.aif.common.TextValue;
import com.caldanor.edp.aif.runtime.caches.impl.MetadataCacheImpl;
import com.caldanor.edp.bif.common.entity.IMappingModeEntity;
import com.caldanor.edp.bif.common.entity.IRtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.entity.ISaveModeEntity;
import com.caldanor.edp.bif.common.entity.impl.MappingModeEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.SaveModeEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.bif.common.slimentity.impl.RtSlimBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.impl.RtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.bif.runtime.BifRtUtils;
import com.caldanor.edp.bif.runtime.caches.IBillCreationProcessCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/**
 * Every database query here is abstract. getGeneralText_TextId_FromDB alone backs five lookups:
 * the router condition, the mapping condition, the mapping mode, the save mode and the tracking
 * settings. Each of these uses its own prefix, except the two modes, which share prefix N.
 */
public abstract class BillCreationProcessCacheImpl extends MetadataCacheImpl implements IBillCreationProcessCache {
    protected String GetCacheName() {
        return "bif-CreationProcess";
    }

    /**
     * 通过主键id获取生单运行时处理
     *
     * @param id 主键id
     * @return
     */
    @Override
    public IRtBillCreationProcessEntity getEntity_Id(String id) {
        // Only the read side of the locker is taken, even around SetValue, so concurrent callers
        // that miss the same key may each query the database and each store their result.
        getLocker().readLock().lock();
        try {
            IRtBillCreationProcessEntity ret;
            // Prefix A holds full entities, while the slim forms by id use B and C, so one id can
            // have three separate cache entries, one per shape.
            String key = super.BuildKey(KeyPrefixs.A, id);
            String value = GetValue(key);
            if (value == null) {
                ret = getEntity_Id_FromDB(id);
                // Nothing is stored before the throw, so an id that the database does not know
                // misses again on every later call.
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0003", null, new String[]{id});
                }
                // The entity is stored as its own JSON, so what ConvertToJson writes must be what
                // LoadFromJson reads back on a hit.
                SetValue(key, ret.ConvertToJson());
            } else {
                // Each hit decodes the JSON into a new RtBillCreationProcessEntity, so callers
                // never share an instance.
                ret = new RtBillCreationProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过主键id获取生单运行时处理_从数据库
     *
     * @param id 主键id
     * @return
     */
    protected abstract IRtBillCreationProcessEntity getEntity_Id_FromDB(String id);

    /**
     * 通过主键id获取精简生单运行时处理
     *
     * @param id 主键id
     * @return
     */
    @Override
    public IRtSlimBillCreationProcessEntity getSlimEntity_Id(String id) {
        // This lookup has the same locking and miss handling as getEntity_Id; only the prefix, the
        // loader, the error code and the decoded class differ.
        getLocker().readLock().lock();
        try {
            IRtSlimBillCreationProcessEntity ret;
            String key = super.BuildKey(KeyPrefixs.B, id);
            String value = GetValue(key);
            if (value == null) {
                // The slim form is loaded by its own database method, not cut down from the full
                // entity, and it is cached under B.
                ret = getSlimEntity_Id_FromDB(id);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0001", null, new String[]{id});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillCreationProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过主键id获取精简生单运行时处理_从数据库
     *
     * @param id 主键id
     * @return
     */
    protected abstract IRtSlimBillCreationProcessEntity getSlimEntity_Id_FromDB(String id);


    /**
     * 通过主键id获取精简生单运行时处理_启用
     *
     * @param id 主键id
     * @return
     */
    @Override
    public IRtSlimBillCreationProcessEntityEx getSlimEntityEx_Id_Enabled(String id) {
        getLocker().readLock().lock();
        try {
            IRtSlimBillCreationProcessEntityEx ret;
            String key = super.BuildKey(KeyPrefixs.C, id);
            String value = GetValue(key);
            if (value == null) {
                // This Ex variant is loaded and decoded as RtSlimBillCreationProcessEntityEx under
                // prefix C, apart from the plain slim entry under B for the same id.
                ret = getSlimEntityEx_Id_Enabled_FromDB(id);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0003", null, new String[]{id});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillCreationProcessEntityEx();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过主键id获取精简生单运行时处理_启用_从数据库
     *
     * @param id 主键id
     * @return
     */
    protected abstract IRtSlimBillCreationProcessEntityEx getSlimEntityEx_Id_Enabled_FromDB(String id);


    /**
     * 通过编号获取精简生单运行时处理_启用
     *
     * @param code 编号
     * @return
     */
    @Override
    public IRtSlimBillCreationProcessEntity getSlimEntity_Code_Enabled(String code) {
        getLocker().readLock().lock();
        try {
            IRtSlimBillCreationProcessEntity ret;
            // This lookup is keyed by code under D rather than by id, so a process reached both by
            // id and by code is stored twice, once per key.
            String key = super.BuildKey(KeyPrefixs.D, code);
            String value = GetValue(key);
            if (value == null) {
                ret = getSlimEntity_Code_Enabled_FromDB(code);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0002", null, new String[]{code});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillCreationProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过编号获取精简生单运行时处理_启用_从数据库
     *
     * @param code 编号
     * @return
     */
    protected abstract IRtSlimBillCreationProcessEntity getSlimEntity_Code_Enabled_FromDB(String code);


    /**
     * 通过业务事件ID找到所对应的处理方案，供运行时使用
     *
     * @param bizEventId 业务事件ID
     * @return
     */
    @Override
    public List<String> getSlimEntityIds_BizEventId_All(String bizEventId) {
        // List lookups cache the id list as JSON through BpmnModelJsonHelper and decode a new list
        // on each hit.
        getLocker().readLock().lock();
        try {
            List<String> ret;
            String key = BuildKey(KeyPrefixs.E, bizEventId);
            String value = GetValue(key);
            if (value == null) {
                // The list gets no null or empty check, so an empty list is encoded and stored
                // like any other, and this code does not treat it as a miss.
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


    /**
     * 通过业务事件ID找到所对应的处理方案_从数据库，供运行时使用
     *
     * @param bizEventId 业务事件ID
     * @return
     */
    protected abstract List<String> getSlimEntityIds_BizEventId_All_FromDB(String bizEventId);


    /**
     * 通过上游单据ID找到所对应的处理方案，供运行时使用
     *
     * @param upBillVoId 上游单据ID
     * @return
     */
    @Override
    public List<String> getSlimEntityIds_UpBillVoId_SupportPush_Enabled(String upBillVoId) {
        getLocker().readLock().lock();
        try {
            List<String> ret;
            String key = BuildKey(KeyPrefixs.F, upBillVoId);
            String value = GetValue(key);
            if (value == null) {
                // The push-side list is keyed by the upstream bill under F; the pull-side list,
                // keyed by the downstream bill, uses G.
                ret = getSlimEntityIds_UpBillVoId_SupportPush_Enabled_FromDB(upBillVoId);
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
     * 通过上游单据ID找到所对应的处理方案_从数据库，供运行时使用
     *
     * @param upBillVoId 上游单据ID
     * @return
     */
    protected abstract List<String> getSlimEntityIds_UpBillVoId_SupportPush_Enabled_FromDB(String upBillVoId);


    /**
     * 通过下游单据ID找到所对应的处理方案，供运行时使用
     *
     * @param downBillVoId 下游单据ID
     * @return
     */
    @Override
    public List<String> getSlimEntityIds_DownBillVoId_SupportPull_Enabled(String downBillVoId) {
        // This is the pull-side counterpart of the push lookup, keyed by the downstream bill under
        // G.
        getLocker().readLock().lock();
        try {
            List<String> ret;
            String key = BuildKey(KeyPrefixs.G, downBillVoId);
            String value = GetValue(key);
            if (value == null) {
                ret = getSlimEntityIds_DownBillVoId_SupportPull_Enabled_FromDB(downBillVoId);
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
     * 通过下游单据ID找到所对应的处理方案_从数据库，供运行时使用
     *
     * @param downBillVoId 下游单据ID
     * @return
     */
    protected abstract List<String> getSlimEntityIds_DownBillVoId_SupportPull_Enabled_FromDB(String downBillVoId);


    /**
     * 通过上下游单据ID找到所对应的处理方案，供运行时使用
     *
     * @param upBillVoId   上游单据ID
     * @param downBillVoId 下游单据ID
     * @param isPull       是否拉
     * @return
     */
    @Override
    public List<String> getSlimEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled(String upBillVoId, String downBillVoId, boolean isPull) {
        getLocker().readLock().lock();
        try {
            List<String> ret;
            // The length of upBillVoId comes before the three joined parts. For example, "u1", "d1"
            // and true give "2:u1d1true", and with false the key ends in "false", so push and pull
            // results are cached apart.
            String key = BuildKey(KeyPrefixs.H, String.valueOf(upBillVoId).length() + ":" + upBillVoId + downBillVoId + isPull);
            String value = GetValue(key);
            if (value == null) {
                // The flag is passed through unchanged, so the database method decides what isPull
                // selects.
                ret = getSlimEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled_FromDB(upBillVoId, downBillVoId, isPull);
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
     * 通过上下游单据ID找到所对应的处理方案_从数据库，供运行时使用
     *
     * @param upBillVoId   上游单据ID
     * @param downBillVoId 下游单据ID
     * @param isPull       是否拉
     * @return
     */
    protected abstract List<String> getSlimEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled_FromDB(String upBillVoId, String downBillVoId, boolean isPull);


    /**
     * 通过文本id获取事件路由条件
     *
     * @param textId
     * @return
     */
    @Override
    public String getEventRouterCondition_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            String ret;
            String key = BuildKey(KeyPrefixs.I, textId);
            // Text lookups store a TextValue rather than the raw string. A null cacheValue means a
            // miss, while a TextValue holding null means the text was already looked up and was
            // null. In that case the null is returned without another database call.
            TextValue cacheValue = GetCacheValue(key);
            if (cacheValue == null) {
                // A missing text yields null here with no error, and that null is wrapped and
                // cached.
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


    /**
     * 通过文本id获取通用文本_从数据库
     *
     * @param textId
     * @return
     */
    protected abstract String getGeneralText_TextId_FromDB(String textId);


    /**
     * 通过文本id获取映射过滤条件
     *
     * @param textId
     * @return
     */
    @Override
    public String getMappingCondition_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            String ret;
            // This lookup reads the same database text as the router condition but stores it under
            // J, so a textId read as both kinds is cached twice.
            String key = BuildKey(KeyPrefixs.J, textId);
            TextValue cacheValue = GetCacheValue(key);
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


    /**
     * 通过上游单据be的id获取支持自动流转的id列表
     *
     * @param upBillBeId
     * @return
     */
    @Override
    public List<String> getIds_UpBillBeId_SupportAutomatinFlow(String upBillBeId) {
        getLocker().readLock().lock();
        try {
            List<String> ret;
            // This lookup uses prefix K; like the other list lookups, the returned list is stored
            // as JSON without checks.
            String key = BuildKey(KeyPrefixs.K, upBillBeId);
            String value = GetValue(key);
            if (value == null) {
                ret = getIds_UpBillBeId_SupportAutomatinFlow_FromDB(upBillBeId);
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
     * 通过上游单据be的id获取支持自动流转的id列表_从数据库
     *
     * @param upBillBeId
     * @return
     */
    protected abstract List<String> getIds_UpBillBeId_SupportAutomatinFlow_FromDB(String upBillBeId);


    /**
     * 通过生单规则id获取精简生单运行时处理
     *
     * @param creationRuleId
     * @return
     */
    @Override
    public IRtSlimBillCreationProcessEntity getSlimEntity_CreationRuleId(String creationRuleId) {
        getLocker().readLock().lock();
        try {
            IRtSlimBillCreationProcessEntity ret;
            // The rule and action lookups (prefixes L and M) return the same slim type as the id
            // lookup but cache it under their own keys.
            String key = super.BuildKey(KeyPrefixs.L, creationRuleId);
            String value = GetValue(key);
            if (value == null) {
                ret = getSlimEntity_CreationRuleId_FromDB(creationRuleId);
                if (ret == null) {
                    // Each lookup key has its own error code, and the argument that failed is
                    // passed as the message parameter.
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0007", null, new String[]{creationRuleId});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillCreationProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过生单规则id获取精简生单运行时处理_从数据库
     *
     * @param creationRuleId
     * @return
     */
    protected abstract IRtSlimBillCreationProcessEntity getSlimEntity_CreationRuleId_FromDB(String creationRuleId);


    /**
     * 通过生单动作id获取精简生单运行时处理
     *
     * @param creationActionId
     * @return
     */
    @Override
    public IRtSlimBillCreationProcessEntity getSlimEntity_CreationActionId(String creationActionId) {
        getLocker().readLock().lock();
        try {
            IRtSlimBillCreationProcessEntity ret;
            String key = super.BuildKey(KeyPrefixs.M, creationActionId);
            String value = GetValue(key);
            if (value == null) {
                ret = getSlimEntity_CreationActionId_FromDB(creationActionId);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0008", null, new String[]{creationActionId});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillCreationProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过生单动作id获取精简生单运行时处理_从数据库
     *
     * @param creationActionId
     * @return
     */
    protected abstract IRtSlimBillCreationProcessEntity getSlimEntity_CreationActionId_FromDB(String creationActionId);


    /**
     * 通过文本id获取映射模式
     *
     * @param textId
     * @return
     */
    @Override
    public IMappingModeEntity getMappingModeEntity_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            // The mapping and save modes share prefix N. A textId first read as one mode leaves
            // the raw text cached for the other, and each call parses that text into its own
            // entity type.
            String key = super.BuildKey(KeyPrefixs.N, textId);
            String value = GetValue(key);
            if (value == null) {
                value = getGeneralText_TextId_FromDB(textId);
                // Unlike the TextValue lookups, a null text here throws and nothing is cached, so
                // the next call queries the database again.
                if (value == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0011", null, new String[]{textId});
                }
                SetValue(key, value);
            }
            // The raw text, not a parsed entity, is what gets cached, so parsing runs on every
            // call, on a hit or a miss.
            IMappingModeEntity ret = new MappingModeEntity();
            ret.LoadFromJson(value);
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }

    }


    /**
     * 通过文本id获取保存模式
     *
     * @param textId
     * @return
     */
    @Override
    public ISaveModeEntity getSaveModeEntity_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            String key = super.BuildKey(KeyPrefixs.N, textId);
            String value = GetValue(key);
            if (value == null) {
                value = getGeneralText_TextId_FromDB(textId);
                // This lookup has its own error code, even though its cache entry is the one the
                // mapping-mode lookup also fills.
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
     * 通过文本id获取单据跟踪配置
     *
     * @param textId
     * @return
     */
    @Override
    public String getBillTrackingSettings_TextId(String textId) {
        getLocker().readLock().lock();
        try {
            String ret;
            // Tracking settings use the TextValue scheme under O, so a null setting is cached in
            // the same way as the router and mapping conditions.
            String key = BuildKey(KeyPrefixs.O, textId);
            TextValue cacheValue = GetCacheValue(key);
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


    /**
     * 通过aif生单处理id获取精简生单运行时处理
     *
     * @param aifCreationProcessId
     * @return
     */
    @Override
    public IRtSlimBillCreationProcessEntity getSlimEntity_AifCreationProcessId(String aifCreationProcessId) {
        getLocker().readLock().lock();
        try {
            IRtSlimBillCreationProcessEntity ret;
            // This lookup is keyed by the aif creation process id under P; a hit decodes into a
            // new RtSlimBillCreationProcessEntity like the other slim lookups.
            String key = super.BuildKey(KeyPrefixs.P, aifCreationProcessId);
            String value = GetValue(key);
            if (value == null) {
                ret = getSlimEntity_AifCreationProcessId_FromDB(aifCreationProcessId);
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0013", null, new String[]{aifCreationProcessId});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new RtSlimBillCreationProcessEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过aif生单处理id获取精简生单运行时处理_从数据库
     *
     * @param aifCreationProcessId
     * @return
     */
    protected abstract IRtSlimBillCreationProcessEntity getSlimEntity_AifCreationProcessId_FromDB(String aifCreationProcessId);


    /**
     * This method throws UnsupportedOperationException on every call, whatever beId is passed, and
     * the downstream count below does the same.
     */
    @Override
    public int count_UpBill_RootBeId_or_BeId(String beId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int count_DownBill_RootBeId_or_BeId(String beId) {
        throw new UnsupportedOperationException();
    }
}
