/*
 * Answers cached queries over creation rules: one rule by id in full, slim or extended slim form,
 * and rule ids by source or target BE. It also returns enabled-filtered extended slim rules by
 * source VO, by target VO or by both, and full rules by source VO metadata id.
 */
package com.caldanor.edp.aif.runtime.caches;

import com.caldanor.edp.aif.common.entity.ICreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;

import java.util.List;

/**
 * creationrule缓存数据
 */
public interface ICreationRuleCache extends IMetadataCache {
	ICreationRuleEntity GetEntity_Id(String id);
	ISlimCreationRuleEntityEx GetEntityEx_Id(String id);
	ISlimCreationRuleEntity GetSlimEntity_Id(String id);
	List<String> GetIds_SourceBeId(String sourceBeId);
	List<String> GetIds_TargetBeId(String targetBeId);
	List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_Enabled(String sourceVoId, boolean enabled);
	List<ISlimCreationRuleEntityEx> GetSlimEntities_TargetVoId_Enabled(String targetVoId, boolean enabled);
	List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_TargetVoId_Enabled(String sourceVoId, String targetVoId, boolean enabled);
	List<ICreationRuleEntity> GetEntities_SourceVoMetadataId(String sourceMetaDataId);
}
