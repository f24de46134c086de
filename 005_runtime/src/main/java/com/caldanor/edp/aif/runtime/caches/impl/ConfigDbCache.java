/*
 * Gives the configuration cache base its one database read: a primary-key lookup of the config
 * entity through the injected JPA entity manager, which returns null when no row has that id.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IAifConfigEntity;
import com.caldanor.edp.aif.common.entity.impl.AifConfigEntity;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/** The configuration cache over its table (edpaifconfig). */
@Component
@Lazy
public class ConfigDbCache extends ConfigCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected IAifConfigEntity GetEntity_Id_FromDB(String id) {
		return entityManager.find(AifConfigEntity.class, id);
	}
}
