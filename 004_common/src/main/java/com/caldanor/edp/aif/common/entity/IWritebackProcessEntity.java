/*
 * Adds a writeback rule id accessor pair to IBizProcessEntity and to the slim writeback process
 * view.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimWritebackProcessEntity;

public interface IWritebackProcessEntity extends IBizProcessEntity, ISlimWritebackProcessEntity {
    String getWritebackRuleId();
    void setWritebackRuleId(String writebackRuleId);
}
