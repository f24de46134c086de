/*
 * Backs the creation-rule cache base with JPA reads. These cover entities and slim views by
 * primary key, id lists by source or target BE, and extended slim views filtered by source or
 * target vo and the enabled flag. The extended views are not entities of their own. They are built
 * by loading full CreationRuleEntity rows and copying each one through its JSON into a new
 * SlimCreationRuleEntityEx.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.ICreationRuleEntity;
import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;
import com.caldanor.edp.aif.common.slimentity.impl.SlimCreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimCreationRuleEntityEx;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;

/** The creation-rule cache over its table (edpaifcreationrule); the extended slim views are read from the rule's row. */
@Component
@Lazy
public class CreationRuleDbCache extends CreationRuleCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected ICreationRuleEntity GetEntity_Id_FromDB(String id) {
		return entityManager.find(CreationRuleEntity.class, id);
	}

	@Override
	protected ISlimCreationRuleEntity GetSlimEntity_Id_FromDB(String id) {
		return entityManager.find(SlimCreationRuleEntity.class, id);
	}

	@Override
	protected List<String> GetIds_SourceBeId_FromDB(String sourceBeId) {
		return EntityQueryHelper.ids(entityManager, "select e.id from CreationRuleEntity e where e.sourceBeId = ?1 order by e.id", sourceBeId);
	}

	@Override
	protected List<String> GetIds_TargetBeId_FromDB(String targetBeId) {
		return EntityQueryHelper.ids(entityManager, "select e.id from CreationRuleEntity e where e.targetBeId = ?1 order by e.id", targetBeId);
	}

	@Override
	protected List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_Enabled_FromDB(String sourceVoId, boolean enabled) {
		return slimEx("e.sourceVoId = ?1 and e.isEnabled = ?2", sourceVoId, enabled);
	}

	@Override
	protected List<ISlimCreationRuleEntityEx> GetSlimEntities_TargetVoId_Enabled_FromDB(String targetVoId, boolean enabled) {
		return slimEx("e.targetVoId = ?1 and e.isEnabled = ?2", targetVoId, enabled);
	}

	@Override
	protected List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_TargetVoId_Enabled_FromDB(String sourceVoId, String targetVoId, boolean enabled) {
		return slimEx("e.sourceVoId = ?1 and e.targetVoId = ?2 and e.isEnabled = ?3", sourceVoId, targetVoId, enabled);
	}

	/**
	 * A missing id makes find return null, and copy passes that null through instead of returning
	 * the empty new view.
	 */
	@Override
	protected ISlimCreationRuleEntityEx GetEntityEx_Id_FromDB(String id) {
		return EntityQueryHelper.copy(entityManager.find(CreationRuleEntity.class, id), new SlimCreationRuleEntityEx());
	}

	/**
	 * The rows are copied into a new list typed by the interface, because a list of the concrete
	 * entity type cannot be returned as a list of ICreationRuleEntity.
	 */
	@Override
	protected List<ICreationRuleEntity> GetEntities_SourceVoMetadataId_FromDB(String sourceVoMetadataId) {
		return new ArrayList<>(EntityQueryHelper.list(entityManager, CreationRuleEntity.class,
				"select e from CreationRuleEntity e where e.sourceVoMetadataId = ?1 order by e.id", sourceVoMetadataId));
	}

	/**
	 * Builds the extended views for any filter. where is spliced into the JPQL text and must
	 * number its placeholders from ?1 in the order params are given, e.g. sourceVoId then enabled
	 * for ?1 and ?2.
	 */
	private List<ISlimCreationRuleEntityEx> slimEx(String where, Object... params) {
		List<ISlimCreationRuleEntityEx> result = new ArrayList<>();
		for (CreationRuleEntity rule : EntityQueryHelper.list(entityManager, CreationRuleEntity.class,
				"select e from CreationRuleEntity e where " + where + " order by e.id", params)) {
			// Each row gets its own fresh view object; reusing one would make every list entry the
			// same instance.
			result.add(EntityQueryHelper.copy(rule, new SlimCreationRuleEntityEx()));
		}
		return result;
	}
}
