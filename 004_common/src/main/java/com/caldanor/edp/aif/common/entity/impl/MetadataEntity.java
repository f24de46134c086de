/*
 * Holds six descriptive string fields on top of Entity and threads them through the same reset,
 * export and import chain that MappingEntity extends. Each override defers to Entity first, so a
 * JsonObject built here carries Entity's keys plus six more, and a load restores Entity's state
 * before these fields. As a mapped superclass it has no table of its own; its columns appear in
 * the tables of concrete entities below it.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IMetadataEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class MetadataEntity extends Entity implements IMetadataEntity {

    private String appCode;
    private String suCode;
    private String boId;
    private String persistenceVersion;
    private String name;
    private String description;

    @Override
    protected void ResetBeforeLoadFrom() {
        // Superclass reset runs first, then all six fields return to null; a field added to this
        // class needs a matching line here.
        super.ResetBeforeLoadFrom();
        appCode = null;
        suCode = null;
        boId = null;
        persistenceVersion = null;
        name = null;
        description = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        // These six key names form the JSON contract with LoadFromJsonObject; renaming one on only
        // one side drops that value on reload.
        BpmnModelJsonHelper.SetAttributeValue(obj, "appCode", appCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "suCode", suCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "boId", boId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "persistenceVersion", persistenceVersion);
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        BpmnModelJsonHelper.SetAttributeValue(obj, "description", description);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        // Reads the same six keys written by ConvertToJsonObject, after Entity has loaded its own.
        appCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "appCode");
        suCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "suCode");
        boId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "boId");
        persistenceVersion = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "persistenceVersion");
        name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
        description = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "description");
    }

    @Override
    public String getAppCode() {
        return appCode;
    }

    @Override
    public void setAppCode(String value) {
        appCode = value;
    }

    @Override
    public String getSuCode() {
        return suCode;
    }

    @Override
    public void setSuCode(String value) {
        suCode = value;
    }

    @Override
    public String getBoId() {
        return boId;
    }

    @Override
    public void setBoId(String value) {
        boId = value;
    }

    @Override
    public String getPersistenceVersion() {
        return persistenceVersion;
    }

    @Override
    public void setPersistenceVersion(String value) {
        persistenceVersion = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        name = value;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String value) {
        description = value;
    }

}
