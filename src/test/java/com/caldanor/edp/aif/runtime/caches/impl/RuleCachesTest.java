/*
 * Stores two business events for one business entity, one of them disabled, plus a creation rule
 * and a bill writeback process. It then queries the three caches. After the events are deleted
 * straight from the table, the event cache is asked again. Still getting both ids shows that the
 * first answer was read from the table and later answers come from the cache.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;
import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.aif.runtime.caches.IBizEventCache;
import com.caldanor.edp.aif.runtime.caches.ICreationRuleCache;
import com.caldanor.edp.bif.common.entity.impl.RtBillWritebackProcessEntity;
import com.caldanor.edp.bif.runtime.caches.IBillWritebackProcessCache;
import java.util.List;
import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class RuleCachesTest {
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private IBizEventCache bizEventCache;
    @Autowired
    private ICreationRuleCache creationRuleCache;
    @Autowired
    private IBillWritebackProcessCache billWritebackProcessCache;

    @Test
    void cachesAnswerFromTheirTablesOnAMissAndFromTheCacheAfter() {
        BizEventEntity enabled = new BizEventEntity();
        enabled.setId("test-cache-event-on");
        enabled.setBeId("test-cache-be");
        BizEventEntity disabled = new BizEventEntity();
        disabled.setId("test-cache-event-off");
        disabled.setBeId("test-cache-be");
        // Only this event is set disabled. The other keeps the entity's default, which the
        // enabled-only query must count as enabled.
        disabled.setIsEnabled(false);
        CreationRuleEntity rule = new CreationRuleEntity();
        rule.setId("test-cache-rule");
        rule.setSourceVoId("test-cache-vo");
        rule.setName("order to invoice");
        rule.setIsEnabled(true);
        RtBillWritebackProcessEntity writeback = new RtBillWritebackProcessEntity();
        writeback.setId("test-cache-wp");
        writeback.setCode("test-cache-wp-code");
        writeback.setIsEnabled(true);
        // All four rows are stored in one transaction, before any cache is queried, so every first
        // lookup is a miss that reads the table.
        transactionTemplate.executeWithoutResult(status -> List.of(enabled, disabled, rule, writeback).forEach(entityManager::merge));
        try {
            // List equality depends on order, so the cache must return the disabled event's id
            // before the enabled one's.
            assertEquals(List.of("test-cache-event-off", "test-cache-event-on"), bizEventCache.GetIds_BeId("test-cache-be"));
            assertEquals(List.of("test-cache-event-on"), bizEventCache.GetIds_BeId_Enabled("test-cache-be"));
            // The rule is the only one for source VO test-cache-vo, so get(0) is that rule.
            assertEquals("order to invoice", creationRuleCache.GetSlimEntities_SourceVoId_Enabled("test-cache-vo", true).get(0).getName());
            // first call a miss, second a hit: both give the same class
            assertSame(creationRuleCache.GetSlimEntity_Id("test-cache-rule").getClass(), creationRuleCache.GetSlimEntity_Id("test-cache-rule").getClass());
            // Each pair of calls is a miss followed by a hit, and assertSame on the classes
            // requires both paths to build the same runtime type.
            assertSame(creationRuleCache.GetEntityEx_Id("test-cache-rule").getClass(), creationRuleCache.GetEntityEx_Id("test-cache-rule").getClass());
            assertSame(billWritebackProcessCache.getSlimEntity_Id("test-cache-wp").getClass(), billWritebackProcessCache.getSlimEntity_Id("test-cache-wp").getClass());
        } finally {
            // A JPQL bulk delete works on the table directly and removes both events in one
            // statement. Because it runs in finally, the events are cleared even if an assertion
            // fails.
            transactionTemplate.executeWithoutResult(status -> entityManager.createQuery(
                    "delete from BizEventEntity e where e.beId = 'test-cache-be'").executeUpdate());
        }
        // The table now has no events for test-cache-be. The count of 2 can only come from the
        // list cached by the first GetIds_BeId call.
        assertEquals(2, bizEventCache.GetIds_BeId("test-cache-be").size());
        // Each entity is found and removed in the same transaction. A failed run leaves these
        // rows, and merge lets the next run overwrite them.
        transactionTemplate.executeWithoutResult(status -> {
            entityManager.remove(entityManager.find(CreationRuleEntity.class, "test-cache-rule"));
            entityManager.remove(entityManager.find(RtBillWritebackProcessEntity.class, "test-cache-wp"));
        });
    }
}
