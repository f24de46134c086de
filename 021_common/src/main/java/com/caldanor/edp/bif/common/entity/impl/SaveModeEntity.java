/*
 * Holds one save mode setting as a JSON-convertible object: a SaveMode value plus three strings
 * for content, component content and VO action content. Unlike the process entities it carries no
 * persistence annotations, so its state moves only through ConvertToJsonObject and
 * LoadFromJsonObject. Both methods let JsonConvertableImpl handle its part first and then write or
 * read the same four keys.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.entity.ISaveModeEntity;
import com.caldanor.edp.bif.common.entity.SaveMode;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * SaveMode（保存模式）元数据实体
 *
 */
public class SaveModeEntity extends JsonConvertableImpl implements ISaveModeEntity {
    /**
     * 字段属性定义
     */
    /**
     * 保存模式
     */

    private SaveMode saveMode;

    /**
     * 内容
     */

    private String content;

    /**
     * 组件内容
     */

    private String componentContent;

    /**
     * VO操作内容
     */

    private String voActionContent;

    public SaveModeEntity()
    {
        super();
    }

    /**
     * Clears the enum and all three strings to null after the parent's reset, so every field
     * starts empty.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        saveMode = null;
        content = null;
        componentContent = null;
        voActionContent = null;
    }

    /**
     * The enum is written by its constant name, so saveMode must be set before conversion. Calling
     * name() on a null field throws a NullPointerException before any key is added.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "saveMode", this.saveMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "content", this.content);
        BpmnModelJsonHelper.SetAttributeValue(obj, "componentContent", this.componentContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voActionContent", this.voActionContent);
        return obj;
    }

    /**
     * The saveMode key must hold the exact, case-sensitive name of a SaveMode constant. valueOf
     * throws for any other text or for null instead of leaving the field empty, and then the three
     * strings after it are never read.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.saveMode = SaveMode.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "saveMode"));
        this.content = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "content");
        this.componentContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "componentContent");
        this.voActionContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voActionContent");
    }

    @Override
    public SaveMode getSaveMode() {
        return this.saveMode;
    }

    @Override
    public void setSaveMode(SaveMode saveMode) {
        this.saveMode = saveMode;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getComponentContent() {
        return this.componentContent;
    }

    @Override
    public void setComponentContent(String componentContent) {
        this.componentContent = componentContent;
    }

    @Override
    public String getVoActionContent() {
        return this.voActionContent;
    }

    @Override
    public void setVoActionContent(String voActionContent) {
        this.voActionContent = voActionContent;
    }
}
