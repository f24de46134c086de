/*
 * Metadata cache of document relations: returns one entity by id, or the relation ids whose
 * upstream or downstream document type is the given id.
 */
package com.caldanor.edp.bif.runtime.caches;

import com.caldanor.edp.aif.runtime.caches.IMetadataCache;
import com.caldanor.edp.bif.common.entity.IDocumentRelationEntity;

import java.util.List;

public interface IDocumentRelationCache extends IMetadataCache {
    IDocumentRelationEntity getEntity_Id(String id);

    List<String> getIds_UpDocuTypeId(String docuTypeId);

    List<String> getIds_DownDocuTypeId(String docuTypeId);
}
