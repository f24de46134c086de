/*
 * Stores a content string and a tag as a JPA entity mapped to table edpaifconfig, layered on the
 * base Entity's fields and JSON form.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IAifConfigEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "edpaifconfig")
public class AifConfigEntity extends Entity implements IAifConfigEntity {
    private String content;

    /**
     * Runs the base reset first, then nulls both of its own fields so that neither keeps an
     * earlier value.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.content = null;
        tag = null;
    }

    /**
     * Writes under the keys content and tag, the same keys LoadFromJsonObject reads, so renaming a
     * key on one side breaks the round trip.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "content", content);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tag", tag);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.content = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "content");
        this.tag = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tag");
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String value) {
        this.content = value;
    }

    private String tag;

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String value) {
        this.tag = value;
    }
}
