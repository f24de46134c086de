/*
 * Plugs the client's own level and storage into the shared log service. The level config is built
 * fresh on every call, so nothing is cached or shared between callers, and each log entity is
 * stored by a JPA merge run through the transaction template.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.common.entity.IAifLogEntity;
import com.caldanor.edp.aif.runtime.AifLogServiceImpl;
import com.caldanor.edp.aif.common.config.AifLogLevel;
import com.caldanor.edp.aif.common.config.AifLogLevelConfig;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.stereotype.Component;
import org.springframework.transaction.support.TransactionTemplate;

/** The aif client's log: errors only, each written as a row of edpaiflog. */
@Component
public class AifClientLogService extends AifLogServiceImpl {
    @PersistenceContext
    private EntityManager entityManager;
    private final TransactionTemplate transactionTemplate;

    /**
     * The transaction template comes in through the constructor, while the entity manager is
     * injected into its field by the persistence context.
     */
    public AifClientLogService(TransactionTemplate transactionTemplate) {
        this.transactionTemplate = transactionTemplate;
    }

    @Override
    public AifLogLevelConfig GetLogLevelConfig() {
        AifLogLevelConfig config = new AifLogLevelConfig();
        config.setLogLevel(AifLogLevel.ERROR.name());
        return config;
    }

    @Override
    protected void WriteLogEntity(IAifLogEntity logEntity) {
        // executeWithoutResult starts a transaction when none is active and commits it after the
        // merge, so a log write works even when the caller has no transaction open; merge, unlike
        // persist, also accepts an entity that already carries an id.
        transactionTemplate.executeWithoutResult(status -> entityManager.merge(logEntity));
    }
}
