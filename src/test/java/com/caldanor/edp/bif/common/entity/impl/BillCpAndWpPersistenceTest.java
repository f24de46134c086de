/*
 * Saves a RtBillCpAndWpEntity and reads it back in a second transaction. It then copies the entity
 * into a fresh instance through ConvertToJson and LoadFromJson and checks that the id, code,
 * up-bill VO id and both flags survive. The finally block removes the row whether or not the
 * checks pass.
 */
package com.caldanor.edp.bif.common.entity.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class BillCpAndWpPersistenceTest {
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Test
    void storesABillProcessLinkAndCarriesItThroughJson() {
        RtBillCpAndWpEntity link = new RtBillCpAndWpEntity();
        link.setId("test-bif-cpandwp");
        link.setCode("ORDER_TO_INVOICE");
        link.setUpBillVoId("orderVo");
        link.setIsCreationProcess(true);
        link.setIsEnabled(true);
        // merge updates a row that already has this id, where persist would fail on the duplicate
        // key.
        transactionTemplate.executeWithoutResult(status -> entityManager.merge(link));
        try {
            // Each transaction gets its own persistence context, so this find reads the committed
            // row.
            RtBillCpAndWpEntity loaded = transactionTemplate.execute(status ->
                    entityManager.find(RtBillCpAndWpEntity.class, "test-bif-cpandwp"));
            RtBillCpAndWpEntity copy = new RtBillCpAndWpEntity();
            copy.LoadFromJson(loaded.ConvertToJson());
            assertEquals("test-bif-cpandwp", copy.getId());
            assertEquals("ORDER_TO_INVOICE", copy.getCode());
            assertEquals("orderVo", copy.getUpBillVoId());
            assertTrue(copy.getIsCreationProcess());
            assertTrue(copy.getIsEnabled());
        } finally {
            // The entity is found again inside this transaction because remove only accepts an
            // entity managed by the current persistence context.
            transactionTemplate.executeWithoutResult(status -> entityManager.remove(
                    entityManager.find(RtBillCpAndWpEntity.class, "test-bif-cpandwp")));
        }
    }
}
