/*
 * Answers each database read of BillCreationProcessCacheImpl from the RtBillCreationProcessEntity
 * table. Full entities come from EntityManager.find, and every slim view is made by copying a full
 * entity into a new slim object. Filtered reads go through two private helpers: first() for one
 * entity and ids() for an id list. Each helper appends a constant JPQL condition to a fixed select
 * with "order by e.id", and the values are passed as positional parameters.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.bif.common.entity.IRtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.bif.common.slimentity.impl.RtSlimBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.impl.RtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/**
 * The bill creation-process cache over the run-time table (edpbifrtcp); slim views are read from the
 * process's row, texts from edpaifgeneraltext. Lazy: the base builds its cache through the running context.
 */
@Component
@Lazy
public class BillCreationProcessDbCache extends BillCreationProcessCacheImpl {
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    protected IRtBillCreationProcessEntity getEntity_Id_FromDB(String id) {
        // Null when no process has this id.
        return entityManager.find(RtBillCreationProcessEntity.class, id);
    }

    @Override
    protected IRtSlimBillCreationProcessEntity getSlimEntity_Id_FromDB(String id) {
        // Reads the full row and copies it into a slim view; no filter on the enabled flag applies
        // here.
        return slim(entityManager.find(RtBillCreationProcessEntity.class, id));
    }

    @Override
    protected IRtSlimBillCreationProcessEntityEx getSlimEntityEx_Id_Enabled_FromDB(String id) {
        // The Ex view is copied from the first enabled process with this id, so a disabled process
        // is not matched.
        return EntityQueryHelper.copy(first("e.id = ?1 and e.isEnabled = true", id), new RtSlimBillCreationProcessEntityEx());
    }

    @Override
    protected IRtSlimBillCreationProcessEntity getSlimEntity_Code_Enabled_FromDB(String code) {
        // Only enabled processes match the code; ordering by id makes the choice repeatable when
        // several share it.
        return slim(first("e.code = ?1 and e.isEnabled = true", code));
    }

    @Override
    protected List<String> getSlimEntityIds_BizEventId_All_FromDB(String bizEventId) {
        // All processes of the business event, enabled or not.
        return ids("e.bizEventId = ?1", bizEventId);
    }

    @Override
    protected List<String> getSlimEntityIds_UpBillVoId_SupportPush_Enabled_FromDB(String upBillVoId) {
        // Enabled processes that start from this upstream VO and support push.
        return ids("e.upBillVoId = ?1 and e.isSupportPush = true and e.isEnabled = true", upBillVoId);
    }

    @Override
    protected List<String> getSlimEntityIds_DownBillVoId_SupportPull_Enabled_FromDB(String downBillVoId) {
        // Enabled processes that end at this downstream VO and support pull.
        return ids("e.downBillVoId = ?1 and e.isSupportPull = true and e.isEnabled = true", downBillVoId);
    }

    @Override
    protected List<String> getSlimEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled_FromDB(String upBillVoId, String downBillVoId, boolean isPull) {
        // isPull selects the support flag: false appends "e.isSupportPush = true" and true appends
        // "e.isSupportPull = true"; the upstream and downstream VO ids fill ?1 and ?2.
        return ids("e.upBillVoId = ?1 and e.downBillVoId = ?2 and e.isEnabled = true and "
                + (isPull ? "e.isSupportPull = true" : "e.isSupportPush = true"), upBillVoId, downBillVoId);
    }

    @Override
    protected String getGeneralText_TextId_FromDB(String textId) {
        // The text lookup is delegated to the shared helper with this cache's EntityManager.
        return EntityQueryHelper.text(entityManager, textId);
    }

    @Override
    protected List<String> getIds_UpBillBeId_SupportAutomatinFlow_FromDB(String upBillBeId) {
        // Enabled processes of this upstream BE whose automatic-flow flag is set.
        return ids("e.upBillBeId = ?1 and e.isSupportAutomatinFlow = true and e.isEnabled = true", upBillBeId);
    }

    @Override
    protected IRtSlimBillCreationProcessEntity getSlimEntity_CreationRuleId_FromDB(String creationRuleId) {
        // Matched by creation rule id alone, with no enabled filter.
        return slim(first("e.creationRuleId = ?1", creationRuleId));
    }

    @Override
    protected IRtSlimBillCreationProcessEntity getSlimEntity_CreationActionId_FromDB(String creationActionId) {
        // The action id is compared with the bizActionId column, with no enabled filter.
        return slim(first("e.bizActionId = ?1", creationActionId));
    }

    @Override
    protected IRtSlimBillCreationProcessEntity getSlimEntity_AifCreationProcessId_FromDB(String aifCreationProcessId) {
        // Matched by the aif creation-process id alone, with no enabled filter.
        return slim(first("e.creationProcessId = ?1", aifCreationProcessId));
    }

    /**
     * The where fragments passed in are constant strings from this class; only the values arrive
     * as parameters, numbered ?1, ?2 in argument order.
     */
    private RtBillCreationProcessEntity first(String where, Object... params) {
        return EntityQueryHelper.first(entityManager, RtBillCreationProcessEntity.class,
                "select e from RtBillCreationProcessEntity e where " + where + " order by e.id", params);
    }

    private List<String> ids(String where, Object... params) {
        return EntityQueryHelper.ids(entityManager, "select e.id from RtBillCreationProcessEntity e where " + where + " order by e.id", params);
    }

    /**
     * Copies into a new slim object each time, so each call yields its own instance.
     */
    private static RtSlimBillCreationProcessEntity slim(RtBillCreationProcessEntity entity) {
        return EntityQueryHelper.copy(entity, new RtSlimBillCreationProcessEntity());
    }
}
