/*
 * Saves a MessageChannel with tenant isolation, then checks it both as a raw database value and
 * through the JPA mapping. Each step runs in its own transaction, and the fixed row is removed at
 * the end.
 */
package com.caldanor.edp.stream.center.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.stream.common.entity.Isolation;
import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class MessageChannelPersistenceTest {
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Test
    void storesTheChannelsIsolationAsItsValue() {
        MessageChannel channel = new MessageChannel();
        channel.setId("test-stream-channel");
        channel.setDirection("input");
        channel.setIsolation(Isolation.TENANT);
        // The merge commits in its own transaction, so the later native query reads a stored row.
        transactionTemplate.executeWithoutResult(status -> entityManager.merge(channel));
        try {
            // The native query bypasses the entity mapping; the column comes back as a Number that
            // Isolation.forValue must map to TENANT.
            Number stored = transactionTemplate.execute(status -> (Number) entityManager
                    .createNativeQuery("select isolation from gspstreamchannel where id = ?1")
                    .setParameter(1, "test-stream-channel").getSingleResult());
            assertEquals(Isolation.TENANT, Isolation.forValue(stored.intValue()));
            // find reads the row back through the entity mapping, so it must give the same enum.
            assertEquals(Isolation.TENANT, transactionTemplate.execute(status ->
                    entityManager.find(MessageChannel.class, "test-stream-channel")).getIsolation());
        } finally {
            // The find sits inside the same transaction as remove, which needs a managed entity;
            // the finally block clears the fixed id for the next run.
            transactionTemplate.executeWithoutResult(status -> entityManager.remove(
                    entityManager.find(MessageChannel.class, "test-stream-channel")));
        }
    }
}
