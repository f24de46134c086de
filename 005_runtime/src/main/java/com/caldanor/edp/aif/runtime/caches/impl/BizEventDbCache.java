/*
 * Answers the business-event cache base's database reads. Full and slim events come by primary
 * key, a BE's event ids come from JPQL queries, and expression texts are looked up in the
 * general-text table through EntityQueryHelper.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IBizEventEntity;
import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimBizEventEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimBizEventEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The business-event cache over its tables (edpaifbizevent, edpaifgeneraltext). Lazy: the base builds its cache through the running context. */
@Component
@Lazy
public class BizEventDbCache extends BizEventCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected IBizEventEntity GetEntity_Id_FromDB(String id) {
		return entityManager.find(BizEventEntity.class, id);
	}

	@Override
	protected ISlimBizEventEntity GetSlimEntity_Id_FromDB(String id) {
		return entityManager.find(SlimBizEventEntity.class, id);
	}

	/**
	 * Ids come back sorted by id, so repeated loads give the same order; an unknown BE gives an
	 * empty list.
	 */
	@Override
	protected List<String> GetIds_BeId_FromDB(String beId) {
		return EntityQueryHelper.ids(entityManager, "select e.id from BizEventEntity e where e.beId = ?1 order by e.id", beId);
	}

	@Override
	protected List<String> GetIds_BeId_Enabled_FromDB(String beId) {
		// The enabled filter is written into the JPQL rather than bound, so disabled events are
		// always left out.
		return EntityQueryHelper.ids(entityManager, "select e.id from BizEventEntity e where e.beId = ?1 and e.isEnabled = true order by e.id", beId);
	}

	@Override
	protected String GetCanDoExpression_TextId_FromDB(String textId) {
		return EntityQueryHelper.text(entityManager, textId);
	}

	/**
	 * Uses the same general-text lookup as the can-do expression; a null text id returns null
	 * without a query.
	 */
	@Override
	protected String GetBizFlowchartIdExpression_TextId_FromDB(String textId) {
		return EntityQueryHelper.text(entityManager, textId);
	}
}
