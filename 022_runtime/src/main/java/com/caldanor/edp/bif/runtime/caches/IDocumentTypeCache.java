/*
 * Metadata cache of document types, returning one entity by id, by business kind, or by business
 * kind together with business type.
 */
package com.caldanor.edp.bif.runtime.caches;

import com.caldanor.edp.aif.runtime.caches.IMetadataCache;
import com.caldanor.edp.bif.common.entity.IDocumentTypeEntity;

public interface IDocumentTypeCache extends IMetadataCache {
    IDocumentTypeEntity getEntity_Id(String id);

    IDocumentTypeEntity getEntity_BizKind(String bizKind);

    IDocumentTypeEntity getEntity_BizKind_BizType(String bizKind, String bizType);
}
