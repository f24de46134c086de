/*
 * Reads the ids a flowchart refers to from three reference entities: creation processes, writeback
 * processes and creation rules. Each query filters by flowchart id plus one or two vo or event
 * ids, and returns refEntityId values ordered by the row id.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.List;

/** The flowchart cache over the flowchart reference tables (edpaifbizflowchartcp, -wp, -cr): ids of the referenced processes and rules. */
@Component
@Lazy
public class BizFlowChartDbCache extends BizFlowChartCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Parameters bind in argument order, flowchartId to ?1, sourceVoId to ?2 and bizEventId to ?3,
	 * so swapped arguments return other rows rather than an error.
	 */
	@Override
	protected List<String> GetCreationProcessesIds_FlowchartId_SourceVoId_BizEventId_FromDB(String flowchartId, String sourceVoId, String bizEventId) {
		return EntityQueryHelper.ids(entityManager, "select e.refEntityId from BizFlowchartCPEntity e where e.bizFlowchartId = ?1 "
				+ "and e.sourceVoId = ?2 and e.bizEventId = ?3 order by e.id", flowchartId, sourceVoId, bizEventId);
	}

	/**
	 * The filter matches the creation-process read, but over the writeback reference entity.
	 */
	@Override
	protected List<String> GetWritebackProcessesIds_FlowchartId_SourceVoId_BizEventId_FromDB(String flowchartId, String sourceVoId, String bizEventId) {
		return EntityQueryHelper.ids(entityManager, "select e.refEntityId from BizFlowchartWPEntity e where e.bizFlowchartId = ?1 "
				+ "and e.sourceVoId = ?2 and e.bizEventId = ?3 order by e.id", flowchartId, sourceVoId, bizEventId);
	}

	/**
	 * Matches on both vo ids, so only rules from this source to this target come back.
	 */
	@Override
	protected List<String> GetCreationRuleIds_FlowchartId_SourceVoId_TargetVoId_FromDB(String flowchartId, String sourceVoId, String targetVoId) {
		return EntityQueryHelper.ids(entityManager, "select e.refEntityId from BizFlowchartCREntity e where e.bizFlowchartId = ?1 "
				+ "and e.sourceVoId = ?2 and e.targetVoId = ?3 order by e.id", flowchartId, sourceVoId, targetVoId);
	}

	/**
	 * Leaves targetVoId out of the filter, so rules from this source to every target come back.
	 */
	@Override
	protected List<String> GetCreationRuleIds_FlowchartId_SourceVoId_FromDB(String flowchartId, String sourceVoId) {
		return EntityQueryHelper.ids(entityManager, "select e.refEntityId from BizFlowchartCREntity e where e.bizFlowchartId = ?1 "
				+ "and e.sourceVoId = ?2 order by e.id", flowchartId, sourceVoId);
	}

	/**
	 * Mirrors the read above, matching on the target instead of the source.
	 */
	@Override
	protected List<String> GetCreationRuleIds_FlowchartId_TargetVoId_FromDB(String flowchartId, String targetVoId) {
		return EntityQueryHelper.ids(entityManager, "select e.refEntityId from BizFlowchartCREntity e where e.bizFlowchartId = ?1 "
				+ "and e.targetVoId = ?2 order by e.id", flowchartId, targetVoId);
	}
}
