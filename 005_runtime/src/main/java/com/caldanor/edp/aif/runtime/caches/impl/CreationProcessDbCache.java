/*
 * Feeds the creation-process cache base from the database with a full entity by primary key, or
 * with the ids of the processes tied to a business event, filtered by enabled flag.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.ICreationProcessEntity;
import com.caldanor.edp.aif.common.entity.impl.CreationProcessEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The creation-process cache over its table (edpaifcreationprocess). */
@Component
@Lazy
public class CreationProcessDbCache extends CreationProcessCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected ICreationProcessEntity GetEntity_Id_FromDB(String id) {
		return entityManager.find(CreationProcessEntity.class, id);
	}

	/**
	 * enabled is bound as a parameter, so the same query returns either the enabled or the
	 * disabled processes of an event, ordered by id.
	 */
	@Override
	protected List<String> GetIds_BizEventId_Enabled_FromDB(String bizEventId, boolean enabled) {
		return EntityQueryHelper.ids(entityManager, "select e.id from CreationProcessEntity e where e.bizEventId = ?1 "
				+ "and e.isEnabled = ?2 order by e.id", bizEventId, enabled);
	}
}
