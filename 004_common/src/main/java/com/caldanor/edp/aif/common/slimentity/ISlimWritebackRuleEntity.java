/*
 * Marker contract for writeback rules; adds nothing to mapping rules.
 */
package com.caldanor.edp.aif.common.slimentity;

public interface ISlimWritebackRuleEntity extends ISlimMappingEntity {
}
