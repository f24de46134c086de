/*
 * Supplies the database reads behind the writeback-rule cache through JPA: a full rule or its slim
 * form by primary key, and every full rule whose source VO metadata id matches, sorted by id.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IWritebackRuleEntity;
import com.caldanor.edp.aif.common.entity.impl.WritebackRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimWritebackRuleEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimWritebackRuleEntity;
import com.caldanor.edp.aif.common.EntityQueryHelper;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;

/** The writeback-rule cache over its table (edpaifwritebackrule). */
@Component
@Lazy
public class WritebackRuleDbCache extends WritebackRuleCacheImpl {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	protected IWritebackRuleEntity GetEntity_Id_FromDB(String id) {
		return entityManager.find(WritebackRuleEntity.class, id);
	}

	@Override
	protected ISlimWritebackRuleEntity GetSlimEntity_Id_FromDB(String id) {
		// The slim form is a separately mapped class looked up by the same primary key, so a
		// caller can read it without loading the full rule entity.
		return entityManager.find(SlimWritebackRuleEntity.class, id);
	}

	@Override
	protected List<IWritebackRuleEntity> GetEntities_SourceVoMetadataId_FromDB(String sourceVoMetadataId) {
		// The helper is given the concrete entity class, and Java generics do not let that list
		// pass as a list of the interface; copying it into a new ArrayList returns the
		// interface-typed list the override needs.
		return new ArrayList<>(EntityQueryHelper.list(entityManager, WritebackRuleEntity.class,
				"select e from WritebackRuleEntity e where e.sourceVoMetadataId = ?1 order by e.id", sourceVoMetadataId));
	}
}
