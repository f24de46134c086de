/*
 * Joins the mapping contract with the slim writeback rule view and adds no members.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimWritebackRuleEntity;

public interface IWritebackRuleEntity extends IMappingEntity, ISlimWritebackRuleEntity {
}
