/*
 * Answers each database read of BillWritebackProcessCacheImpl from the
 * RtBillWritebackProcessEntity table through a container-injected EntityManager. Single rows come
 * from find or from first(), and id lists come from ids(). Both helpers append a constant
 * condition to a fixed select ordered by id and pass the values as positional parameters. Slim
 * views are copies of full entities.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.bif.common.entity.IRtBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.slimentity.impl.RtSlimBillWritebackProcessEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The bill writeback-process cache over the run-time table (edpbifrtwp); texts from edpaifgeneraltext. */
@Component
@Lazy
public class BillWritebackProcessDbCache extends BillWritebackProcessCacheImpl {
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    protected IRtSlimBillWritebackProcessEntity getSlimEntity_Id_FromDB(String id) {
        // The full row is read by id and copied into a slim view; no enabled filter applies.
        return slim(entityManager.find(RtBillWritebackProcessEntity.class, id));
    }

    @Override
    protected IRtSlimBillWritebackProcessEntity getSlimEntity_Code_Enabled_FromDB(String code) {
        // Only enabled processes match the code; the id order makes the pick repeatable when codes
        // repeat.
        return slim(first("e.code = ?1 and e.isEnabled = true", code));
    }

    @Override
    protected List<String> getSlimEntityIds_BizEventId_All_FromDB(String bizEventId) {
        // Every process of the business event, including disabled ones.
        return ids("e.bizEventId = ?1", bizEventId);
    }

    @Override
    protected String getGeneralText_TextId_FromDB(String textId) {
        // The text is looked up through the shared helper.
        return EntityQueryHelper.text(entityManager, textId);
    }

    @Override
    protected List<String> getIds_DownBillBeId_SupportAutomatinFlow_FromDB(String downBillBeId) {
        // Enabled processes of this downstream BE whose automatic-flow flag is set.
        return ids("e.downBillBeId = ?1 and e.isSupportAutomatinFlow = true and e.isEnabled = true", downBillBeId);
    }

    @Override
    protected IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackRuleId_FromDB(String writebackRuleId) {
        // Matched by writeback rule id alone, with no enabled filter.
        return slim(first("e.writebackRuleId = ?1", writebackRuleId));
    }

    @Override
    protected IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackActionId_FromDB(String writebackActionId) {
        // The action id is compared with the bizActionId column.
        return slim(first("e.bizActionId = ?1", writebackActionId));
    }

    @Override
    protected IRtBillWritebackProcessEntity getEntity_Id_FromDB(String id) {
        // Null when no process has this id.
        return entityManager.find(RtBillWritebackProcessEntity.class, id);
    }

    /**
     * The where fragment is a constant from this class; the values fill ?1 onward in argument
     * order.
     */
    private RtBillWritebackProcessEntity first(String where, Object... params) {
        return EntityQueryHelper.first(entityManager, RtBillWritebackProcessEntity.class,
                "select e from RtBillWritebackProcessEntity e where " + where + " order by e.id", params);
    }

    private List<String> ids(String where, Object... params) {
        return EntityQueryHelper.ids(entityManager, "select e.id from RtBillWritebackProcessEntity e where " + where + " order by e.id", params);
    }

    /**
     * Each call fills a new slim object from the given entity.
     */
    private static RtSlimBillWritebackProcessEntity slim(RtBillWritebackProcessEntity entity) {
        return EntityQueryHelper.copy(entity, new RtSlimBillWritebackProcessEntity());
    }
}
