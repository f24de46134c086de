/*
 * Reads cached writeback rules: one rule by id as a full or slim entity, and all full rules for a
 * source VO metadata id.
 */
package com.caldanor.edp.aif.runtime.caches;

import com.caldanor.edp.aif.common.entity.IWritebackRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimWritebackRuleEntity;

import java.util.List;

/**
 * writebackrule缓存数据
 */
public interface IWritebackRuleCache extends IMetadataCache {
	IWritebackRuleEntity GetEntity_Id(String id);
	ISlimWritebackRuleEntity GetSlimEntity_Id(String id);
	List<IWritebackRuleEntity> GetEntities_SourceVoMetadataId(String sourceVoMetadataId);
}
