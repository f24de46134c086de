/*
 * Collects every distinct non-null BE id found on business events or business actions: event ids
 * first, then any action ids not already in the list.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The ids of the BEs that business events or business actions listen to (edpaifbizevent, edpaifbizaction). */
@Component
@Lazy
public class ListenedBeIdsDbCache extends ListenedBeIdsCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected List<String> getBeIds() {
		List<String> beIds = EntityQueryHelper.ids(entityManager, "select distinct e.beId from BizEventEntity e where e.beId is not null");
		for (String beId : EntityQueryHelper.ids(entityManager, "select distinct a.beId from BizActionEntity a where a.beId is not null")) {
			// An id used by both events and actions is kept once; the list is the ArrayList that
			// EntityQueryHelper built, so adding to it is allowed.
			if (!beIds.contains(beId)) {
				beIds.add(beId);
			}
		}
		return beIds;
	}
}
