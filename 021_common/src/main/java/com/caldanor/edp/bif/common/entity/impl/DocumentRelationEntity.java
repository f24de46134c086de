/*
 * Holds one relation record, persisted by JPA in the edpbifdocumentrelation table: a code and
 * name, a sysInit flag, up and down type ids, and three enum settings for tracking type, tracking
 * mode and relation type. The constructor and ResetBeforeLoadFrom give the same defaults: false,
 * each enum's DEFAULT and null strings. ConvertToJsonObject writes each field under a key equal to
 * its name after the base class's attributes, storing enums by constant name. LoadFromJsonObject
 * reads those same keys back.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IDocumentRelationEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The base class is named by its full name because the simple name Entity here refers to the
 * imported javax.persistence annotation.
 */
@Entity
@Table(name = "edpbifdocumentrelation")
public class DocumentRelationEntity extends com.caldanor.edp.aif.common.entity.impl.Entity implements IDocumentRelationEntity {
    private String code;//单据关联关系标识
    private String name;//单据关联关系名称
    private boolean sysInit;
    private String upDocuTypeId;
    private String downDocuTypeId;
    /**
     * The three enum fields start and reset as DEFAULT, never null, which the name() calls in
     * ConvertToJsonObject rely on.
     */
    private TrackingType trackingType;
    private TrackingMode trackingMode;//跟踪模式
    private RelationType relationType;

    public DocumentRelationEntity() {
        sysInit = false;
        trackingType = TrackingType.DEFAULT;
        trackingMode = TrackingMode.DEFAULT;
        relationType = RelationType.DEFAULT;
    }

    @Override
    protected void ResetBeforeLoadFrom()
    {
        // The base reset runs first; the values below must match the constructor, or a reset
        // object would differ from a new one.
        super.ResetBeforeLoadFrom();

        code = null;
        name = null;
        sysInit = false;
        upDocuTypeId = null;
        downDocuTypeId = null;
        trackingType = TrackingType.DEFAULT;
        trackingMode = TrackingMode.DEFAULT;
        relationType = RelationType.DEFAULT;
    }

    @Override
    public JsonObject ConvertToJsonObject()
    {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "code", code);
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sysInit", sysInit);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upDocuTypeId", upDocuTypeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downDocuTypeId", downDocuTypeId);
        // name() throws NullPointerException if a setter has stored null in this field or the two
        // below it.
        BpmnModelJsonHelper.SetAttributeValue(obj, "trackingType", trackingType.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "trackingMode", trackingMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "relationType", relationType.name());

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj)
    {
        super.LoadFromJsonObject(obj);

        code = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "code");
        name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
        sysInit = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "sysInit");
        upDocuTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upDocuTypeId");
        downDocuTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downDocuTypeId");
        // valueOf needs exact constant names. An unknown name or null throws here, so trackingMode
        // and relationType are never read, and the load ends with those two fields untouched.
        trackingType = TrackingType.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "trackingType"));
        trackingMode = TrackingMode.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "trackingMode"));
        relationType = RelationType.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "relationType"));
    }

    @Override
    public String getCode() {
        return this.code;
    }
    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return this.name;
    }
    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isSysInit() {
        return this.sysInit;
    }
    @Override
    public void setSysInit(boolean sysInit) {
        this.sysInit = sysInit;
    }

    @Override
    public String getUpDocuTypeId() {
        return this.upDocuTypeId;
    }
    @Override
    public void setUpDocuTypeId(String upDocuTypeId) {
        this.upDocuTypeId = upDocuTypeId;
    }

    @Override
    public String getDownDocuTypeId() {
        return this.downDocuTypeId;
    }
    @Override
    public void setDownDocuTypeId(String downDocuTypeId) {
        this.downDocuTypeId = downDocuTypeId;
    }

    @Override
    public TrackingType getTrackingType() {
        return this.trackingType;
    }
    /**
     * Accepts null without a check; a null here makes ConvertToJsonObject throw at
     * trackingType.name().
     */
    @Override
    public void setTrackingType(TrackingType trackingType) {
        this.trackingType = trackingType;
    }

    @Override
    public TrackingMode getTrackingMode() {
        return this.trackingMode;
    }
    @Override
    public void setTrackingMode(TrackingMode trackingMode) {
        this.trackingMode = trackingMode;
    }
    @Override
    public RelationType getRelationType() {
        return relationType;
    }
    /**
     * Stores the value as given, including null, which ConvertToJsonObject cannot then serialize.
     */
    @Override
    public void setRelationType(RelationType relationType) {
        this.relationType = relationType;
    }
}
