/*
 * Answers DocumentTypeCache's database reads through a container-injected EntityManager. By-id
 * reads use find, and business-kind reads take the first match of a JPQL query ordered by id, so
 * the same row wins each time when several types share the key.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.bif.common.entity.IDocumentTypeEntity;
import com.caldanor.edp.bif.common.entity.impl.DocumentTypeEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/** The document-type cache over its table (edpbifdocumenttype). */
@Component
@Lazy
public class DocumentTypeDbCache extends DocumentTypeCache {
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    protected IDocumentTypeEntity getEntity_Id_FromDB(String id) {
        // Null when no document type has this id.
        return entityManager.find(DocumentTypeEntity.class, id);
    }

    @Override
    protected IDocumentTypeEntity getEntity_BizKind_FromDB(String bizKind) {
        // A business kind alone may match several types; the lowest-ordered id is the one taken.
        return EntityQueryHelper.first(entityManager, DocumentTypeEntity.class,
                "select e from DocumentTypeEntity e where e.bizKind = ?1 order by e.id", bizKind);
    }

    @Override
    protected IDocumentTypeEntity getEntity_BizKind_BizType_FromDB(String bizKind, String bizType) {
        // Narrows by business kind and business type, bound as ?1 and ?2.
        return EntityQueryHelper.first(entityManager, DocumentTypeEntity.class,
                "select e from DocumentTypeEntity e where e.bizKind = ?1 and e.bizType = ?2 order by e.id", bizKind, bizType);
    }
}
