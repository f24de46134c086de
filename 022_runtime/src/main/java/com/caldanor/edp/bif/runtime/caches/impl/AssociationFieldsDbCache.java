/*
 * Supplies AssociationFieldsCache's database reads through a container-injected JPA EntityManager,
 * as a lazily created Spring bean. Reads by id use EntityManager.find, and reads by relation go
 * through an id-only query.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.bif.common.entity.IAssociationFieldsEntity;
import com.caldanor.edp.bif.common.entity.impl.FieldsAssociationEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The association-fields cache over its table (edpbifassociationfields). */
@Component
@Lazy
public class AssociationFieldsDbCache extends AssociationFieldsCache {
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    protected IAssociationFieldsEntity getEntity_Id_FromDB(String id) {
        // EntityManager.find gives null when no row has this id.
        return entityManager.find(FieldsAssociationEntity.class, id);
    }

    @Override
    protected List<String> getIds_RelationId_FromDB(String relationId) {
        // Ids of all rows of one document relation, ordered by id so repeated reads list them in
        // the same order; the relation id fills the ?1 positional slot.
        return EntityQueryHelper.ids(entityManager, "select e.id from FieldsAssociationEntity e where e.docuRelationId = ?1 order by e.id", relationId);
    }
}
