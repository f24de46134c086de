/*
 * Answers DocumentRelationCache's database reads through a container-injected EntityManager. A
 * single relation is read by id, and relation id lists are read by upstream or downstream document
 * type, ordered by id.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.bif.common.entity.IDocumentRelationEntity;
import com.caldanor.edp.bif.common.entity.impl.DocumentRelationEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The document-relation cache over its table (edpbifdocumentrelation). */
@Component
@Lazy
public class DocumentRelationDbCache extends DocumentRelationCache {
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    protected IDocumentRelationEntity getEntity_Id_FromDB(String id) {
        // EntityManager.find gives null when no relation has this id.
        return entityManager.find(DocumentRelationEntity.class, id);
    }

    @Override
    protected List<String> getIds_UpDocuTypeId_FromDB(String upDocuTypeId) {
        // Ids of relations whose upstream document type is the given one; the id order keeps the
        // list stable between reads.
        return EntityQueryHelper.ids(entityManager, "select e.id from DocumentRelationEntity e where e.upDocuTypeId = ?1 order by e.id", upDocuTypeId);
    }

    @Override
    protected List<String> getIds_DownDocuTypeId_FromDB(String downDocuTypeId) {
        // Ids of relations whose downstream document type is the given one, in id order.
        return EntityQueryHelper.ids(entityManager, "select e.id from DocumentRelationEntity e where e.downDocuTypeId = ?1 order by e.id", downDocuTypeId);
    }
}
