/*
 * Shared base for process content that stores the entity and the four configuration parts and
 * moves them to and from a Gson JsonObject through BpmnModelJsonHelper. Each subclass supplies the
 * concrete entity class used to rebuild the entity when reading. A subclass can add its own fields
 * by overriding the reset, convert and load methods and calling the base version first, as the
 * creation variant does. Reading and writing use the same five attribute keys, so renaming a key
 * on one side only would drop that field on a round trip.
 */
package com.caldanor.edp.bif.common.content.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.content.IRtBillProcessContent;
import com.caldanor.edp.bif.common.entity.IBillProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.ConditionEntity;
import com.caldanor.edp.bif.common.entity.impl.MappingModeEntity;
import com.caldanor.edp.bif.common.entity.impl.SaveModeEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRtBillProcessContent<TEntity extends IBillProcessEntity> extends JsonConvertableImpl implements IRtBillProcessContent<TEntity> {
    private TEntity entity;
    private List<ConditionEntity> eventRouterConditionsContent;
    private List<ConditionEntity> mappingConditionsContent;
    private MappingModeEntity mappingModeContent;
    private SaveModeEntity saveModeContent;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        entity = null;
        eventRouterConditionsContent = new ArrayList<ConditionEntity>();
        mappingConditionsContent = new ArrayList<ConditionEntity>();
        mappingModeContent = null;
        saveModeContent = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // Starts from the parent's JsonObject so inherited attributes are kept, then adds this
        // level's five attributes under fixed keys.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "entity", this.entity);
        BpmnModelJsonHelper.SetAttributeValue(obj, "eventRouterConditionsContent", this.eventRouterConditionsContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConditionsContent", this.mappingConditionsContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingModeContent", this.mappingModeContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "saveModeContent", this.saveModeContent);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The cast to TEntity is unchecked; the class returned by getEntityClass decides which
        // concrete entity is built, so that class has to implement TEntity.
        this.entity = (TEntity) BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "entity", getEntityClass());
        this.eventRouterConditionsContent = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "eventRouterConditionsContent", ConditionEntity.class);
        this.mappingConditionsContent = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "mappingConditionsContent", ConditionEntity.class);
        this.mappingModeContent = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "mappingModeContent", MappingModeEntity.class);
        this.saveModeContent = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "saveModeContent", SaveModeEntity.class);

    }

    /**
     * Returns the concrete entity implementation that the loader instantiates; the generic bound
     * ties it to TEntity, so a subclass can declare a narrower return type, as the creation
     * variant does with its entity implementation class.
     */
    protected abstract <ClassOfT extends TEntity> Class<ClassOfT> getEntityClass();

    @Override
    public TEntity getEntity() {
        return entity;
    }

    @Override
    public void setEntity(TEntity entity) {
        this.entity = entity;
    }

    @Override
    public List<ConditionEntity> getEventRouterConditionsContent() {
        return eventRouterConditionsContent;
    }

    @Override
    public void setEventRouterConditionsContent(List<ConditionEntity> conditionEntityList) {
        this.eventRouterConditionsContent = conditionEntityList;
    }

    @Override
    public List<ConditionEntity> getMappingConditionsContent() {
        return mappingConditionsContent;
    }

    @Override
    public void setMappingConditionsContent(List<ConditionEntity> conditionEntityList) {
        this.mappingConditionsContent = conditionEntityList;
    }

    @Override
    public MappingModeEntity getMappingModeContent() {
        return mappingModeContent;
    }

    @Override
    public void setMappingModeContent(MappingModeEntity mappingModeEntity) {
        this.mappingModeContent = mappingModeEntity;
    }

    @Override
    public SaveModeEntity getSaveModeContent() {
        return saveModeContent;
    }

    @Override
    public void setSaveModeContent(SaveModeEntity saveModeEntity) {
        this.saveModeContent = saveModeEntity;
    }
}
