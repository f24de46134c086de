/*
 * Abstract middle layer for rule contents whose entity is a MappingEntity; it adds a
 * mappingContent string to what Content keeps. Concrete subclasses still supply GetEntityClass.
 * They extend reset, save and load by calling these versions first, and these in turn call Content
 * before handling "mappingContent".
 */
package com.caldanor.edp.aif.common.content.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.content.IRuleContent;
import com.caldanor.edp.aif.common.entity.impl.MappingEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/** 
 类名:RuleContent.java

 规则内容
*/
public abstract class RuleContent<TEntity extends MappingEntity> extends Content<TEntity> implements IRuleContent<TEntity> {
    //region field
    private String mappingContent;
    //endregion

    //region ResetBeforeLoadFrom
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        mappingContent = null;
    }
    //endregion

    //region ConvertToJsonObject
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingContent", mappingContent);

        return obj;
    }
    //endregion

    //region LoadFromJsonObject
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        // Loaded after the base has restored the entity, under the same key ConvertToJsonObject
        // writes.
        mappingContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingContent");
    }
    //endregion

    @Override
    public String getMappingContent() {
        return this.mappingContent;
    }

    @Override
    public void setMappingContent(String value) {
        this.mappingContent = value;
    }
}
