/*
 * Starts the whole application and stores a BizFlowchartCPEntity through JPA in one transaction.
 * It reads the entity back in a second transaction and checks that its event and target ids
 * survive a ConvertToJson and LoadFromJson round trip into a fresh entity. The row is deleted in
 * finally, even when an assertion fails.
 */
package com.caldanor.edp.aif.common.entity.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class BizFlowchartCPPersistenceTest {
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Test
    void storesAFlowchartCreationProcessAndCarriesItThroughJson() {
        BizFlowchartCPEntity process = new BizFlowchartCPEntity();
        process.setId("test-aif-flowchartcp");
        process.setBizEventId("orderSaved");
        process.setTargetVoId("invoiceVo");
        process.setTargetVoProxyMetadataId("invoiceVoProxy");
        // JPA merge updates an existing row with the same id instead of failing, so a row left by
        // an earlier run does not stop the insert.
        transactionTemplate.executeWithoutResult(status -> entityManager.merge(process));
        try {
            BizFlowchartCPEntity loaded = transactionTemplate.execute(status ->
                    entityManager.find(BizFlowchartCPEntity.class, "test-aif-flowchartcp"));
            BizFlowchartCPEntity copy = new BizFlowchartCPEntity();
            copy.LoadFromJson(loaded.ConvertToJson());
            assertEquals("orderSaved", copy.getBizEventId());
            assertEquals("invoiceVo", copy.getTargetVoId());
            assertEquals("invoiceVoProxy", copy.getTargetVoProxyMetadataId());
        } finally {
            // remove needs a managed entity, so the row is looked up again inside the deleting
            // transaction rather than reusing the detached copy loaded above.
            transactionTemplate.executeWithoutResult(status -> entityManager.remove(
                    entityManager.find(BizFlowchartCPEntity.class, "test-aif-flowchartcp")));
        }
    }
}
