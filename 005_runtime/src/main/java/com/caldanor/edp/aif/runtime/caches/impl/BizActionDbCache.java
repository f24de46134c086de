/*
 * Fills in the two database reads that the business-action cache base declares. Each is a
 * primary-key lookup through the injected JPA entity manager and returns null when no row has the
 * id.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IBizActionEntity;
import com.caldanor.edp.aif.common.entity.impl.BizActionEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimBizActionEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimBizActionEntity;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/** The business-action cache over its table (edpaifbizaction). */
@Component
@Lazy
public class BizActionDbCache extends BizActionCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected IBizActionEntity GetEntity_Id_FromDB(String id) {
		return entityManager.find(BizActionEntity.class, id);
	}

	/**
	 * The slim read looks the id up on its own entity class rather than converting the full
	 * entity.
	 */
	@Override
	protected ISlimBizActionEntity GetSlimEntity_Id_FromDB(String id) {
		return entityManager.find(SlimBizActionEntity.class, id);
	}
}
