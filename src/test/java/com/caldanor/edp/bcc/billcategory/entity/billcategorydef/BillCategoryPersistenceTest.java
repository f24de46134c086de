/*
 * Starts the application with the bizcategory-openurl.openUrl property set. One test stores a
 * BillCategory and its extend setting through JPA, then reads them back with the defaults applied.
 * The other test checks that the property is bound to BizCategoryConfigInfo.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The property is set only for this test context, and the bindsOpenUrlOfBizCategory test reads the
 * same value back.
 */
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = "bizcategory-openurl.openUrl=/apps/bizcategory")
class BillCategoryPersistenceTest {
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private BizCategoryConfigInfo configInfo;

    @Test
    void storesAndLoadsBillCategoryInItsTable() {
        BillCategory category = new BillCategory();
        category.setId("test-bill-category");
        category.setCode("ORDER");
        category.setName("Order bill");
        category.setDetail(false);
        // No extend setting is assigned, so a new BillCategory must already return an object here
        // for the setter call to work.
        category.getExtendSetting().setBusinessTypeSource("bizType");
        transactionTemplate.executeWithoutResult(status -> entityManager.merge(category));
        try {
            BillCategory loaded = transactionTemplate.execute(status ->
                    entityManager.find(BillCategory.class, "test-bill-category"));
            assertEquals("Order bill", loaded.getName());
            assertFalse(loaded.getIsDetail());
            assertEquals("bizType", loaded.getExtendSetting().getBusinessTypeSource());
            // Sequence is never set, so -1 is the value the entity stores when none is given.
            assertEquals(-1, loaded.getSequence());
        } finally {
            // The row is found again inside the deleting transaction, because remove needs a
            // managed entity.
            transactionTemplate.executeWithoutResult(status -> entityManager.remove(
                    entityManager.find(BillCategory.class, "test-bill-category")));
        }
    }

    @Test
    void bindsOpenUrlOfBizCategory() {
        assertEquals("/apps/bizcategory", configInfo.getOpenUrl());
    }
}
