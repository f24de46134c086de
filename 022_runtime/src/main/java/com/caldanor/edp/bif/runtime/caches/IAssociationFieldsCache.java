/*
 * Metadata cache of association-field entities: returns one entity by id, or the list of ids that
 * belong to a relation id.
 */
package com.caldanor.edp.bif.runtime.caches;

import com.caldanor.edp.aif.runtime.caches.IMetadataCache;
import com.caldanor.edp.bif.common.entity.IAssociationFieldsEntity;

import java.util.List;

public interface IAssociationFieldsCache extends IMetadataCache {
    IAssociationFieldsEntity getEntity_Id(String id);

    List<String> getIds_RelationId(String relationId);
}
