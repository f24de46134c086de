/*
 * Generic contract for process content that can be converted to and from JSON and carries one
 * typed process entity plus four configuration parts: event-router conditions, mapping conditions,
 * a mapping mode and a save mode. The type parameter lets each variant fix its entity type while
 * the getter and setter pairs stay shared.
 */
package com.caldanor.edp.bif.common.content;

import com.caldanor.edp.aif.common.IJsonConvertable;
import com.caldanor.edp.bif.common.entity.IBillProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.ConditionEntity;
import com.caldanor.edp.bif.common.entity.impl.MappingModeEntity;
import com.caldanor.edp.bif.common.entity.impl.SaveModeEntity;

import java.util.List;

public interface IRtBillProcessContent<TEntity extends IBillProcessEntity> extends IJsonConvertable {
    TEntity getEntity();

    void setEntity(TEntity entity);

    List<ConditionEntity> getEventRouterConditionsContent();

    void setEventRouterConditionsContent(List<ConditionEntity> conditionEntityList);

    List<ConditionEntity> getMappingConditionsContent();

    void setMappingConditionsContent(List<ConditionEntity> conditionEntityList);

    MappingModeEntity getMappingModeContent();

    void setMappingModeContent(MappingModeEntity mappingModeEntity);

    SaveModeEntity getSaveModeContent();

    void setSaveModeContent(SaveModeEntity saveModeEntity);
}
