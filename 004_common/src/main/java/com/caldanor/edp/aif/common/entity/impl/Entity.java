/*
 * Root of this entity hierarchy. It holds the primary-key id and the audit fields for creator,
 * creation time, last modifier and last modification time, and sets the JSON pattern its
 * subclasses follow. Each subclass overrides ResetBeforeLoadFrom, ConvertToJsonObject and
 * LoadFromJsonObject and calls super first, so these five keys are handled before any subclass
 * key. As a mapped superclass, its columns are stored in each concrete subclass's table.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.common.entity.IEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.time.OffsetDateTime;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * 业务流程集成实体抽象基类
 */
@MappedSuperclass
public abstract class Entity extends JsonConvertableImpl implements IEntity {

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        id = null;
        creator = null;
        createdTime = null;
        lastModifier = null;
        lastModifiedTime = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The id and the two user fields are written as strings and the two timestamps as
        // OffsetDateTime values. The loader reads the timestamps back with the date-time accessor,
        // so both sides must agree on the type per key.
        BpmnModelJsonHelper.SetAttributeValue(obj, "id", id);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creator", creator);
        BpmnModelJsonHelper.SetAttributeValue(obj, "createdTime", createdTime);
        BpmnModelJsonHelper.SetAttributeValue(obj, "lastModifier", lastModifier);
        BpmnModelJsonHelper.SetAttributeValue(obj, "lastModifiedTime", lastModifiedTime);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The keys are read in the same order and under the same names as ConvertToJsonObject
        // writes them, so a round trip restores all five fields.
        this.id = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "id");
        this.creator = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creator");
        this.createdTime = BpmnModelJsonHelper.GetAttributeValueAsDateTime(obj, "createdTime");
        this.lastModifier = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "lastModifier");
        this.lastModifiedTime = BpmnModelJsonHelper.GetAttributeValueAsDateTime(obj, "lastModifiedTime");
    }

    /**
     * 获取标识
     */
    @Id
    private String id;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String value) {
        this.id = value;
    }

    /**
     * 创建人
     */
    private String creator;

    /**
     * 创建时间
     */
    private OffsetDateTime createdTime = null;

    /**
     * 最后修改人
     */
    private String lastModifier;

    /**
     * createdTime and lastModifiedTime start as null and stay null until they are set or loaded.
     */
    @Override
    public OffsetDateTime getCreatedTime() {
        return this.createdTime;
    }

    @Override
    public void setCreatedTime(OffsetDateTime value) {
        this.createdTime = value;
    }

    /**
     * 最后修改时间
     */
    private OffsetDateTime lastModifiedTime = null;

    @Override
    public String getCreator() {
        return this.creator;
    }

    @Override
    public void setCreator(String value) {
        this.creator = value;
    }

    /**
     * 获取或者设置数据最后修改时间
     */
    @Override
    public OffsetDateTime getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    @Override
    public void setLastModifiedTime(OffsetDateTime value) {
        this.lastModifiedTime = value;
    }

    @Override
    public String getLastModifier() {
        return this.lastModifier;
    }

    @Override
    public void setLastModifier(String value) {
        this.lastModifier = value;
    }
}
