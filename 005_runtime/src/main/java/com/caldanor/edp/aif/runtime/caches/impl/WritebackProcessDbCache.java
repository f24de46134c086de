/*
 * Supplies the database reads behind the writeback-process cache through JPA: one process entity
 * by primary key, and the ids of the processes for a business event that have a given enabled
 * flag. Because of @Lazy, Spring creates the bean on first use rather than at startup.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IWritebackProcessEntity;
import com.caldanor.edp.aif.common.entity.impl.WritebackProcessEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The writeback-process cache over its table (edpaifwritebackprocess). */
@Component
@Lazy
public class WritebackProcessDbCache extends WritebackProcessCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected IWritebackProcessEntity GetEntity_Id_FromDB(String id) {
		// Returns null when no row has this id, as JPA's find does.
		return entityManager.find(WritebackProcessEntity.class, id);
	}

	@Override
	protected List<String> GetIds_BizEventId_Enabled_FromDB(String bizEventId, boolean enabled) {
		// Sorting by id gives callers a stable order, and the flag is bound as the second
		// parameter, so passing false returns only disabled processes.
		return EntityQueryHelper.ids(entityManager, "select e.id from WritebackProcessEntity e where e.bizEventId = ?1 "
				+ "and e.isEnabled = ?2 order by e.id", bizEventId, enabled);
	}
}
