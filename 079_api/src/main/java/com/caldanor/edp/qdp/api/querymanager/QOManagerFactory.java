/*
 * Looks up runtime metadata by the given id and wraps its query object in a new QOManager on every
 * call; nothing is cached between calls.
 */
package com.caldanor.edp.qdp.api.querymanager;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.exception.CanntFindQueryObjectCodeException;

import org.springframework.stereotype.Component;

/**
 * Gives the manager of a query object that the runtime metadata service serves under the given id.
 */
@Component
public class QOManagerFactory implements IQOManagerFactory {
    private final MetadataRTService metadataService;

    /**
     * Spring passes the metadata service through this single constructor.
     */
    public QOManagerFactory(MetadataRTService metadataService) {
        this.metadataService = metadataService;
    }

    public IQOManager getQueryManager(String codeCode) {
        GspMetadata metadata = metadataService.getMetadata(codeCode);
        // A missing entry and content of another type both raise
        // CanntFindQueryObjectCodeException, with the id as its only argument.
        if (metadata == null || !(metadata.getContent() instanceof QueryObject)) {
            throw new CanntFindQueryObjectCodeException(new String[]{codeCode}, null);
        }
        return new QOManager((QueryObject) metadata.getContent());
    }
}
