/*
 * Result of form creation, holding a list of strings that is written to and read from JSON as the
 * "entityDataList" array.
 */
package com.caldanor.edp.aif.runtime.formrest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建表单接口返回值
 *
 */
public class FormCreateResult extends FormRestResult {

    /**
     * Starts empty, not null, and is replaced with a new empty list on reset, so references taken
     * earlier keep their contents.
     */
    private List<String> entityDataList = new ArrayList<>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.entityDataList = new ArrayList<>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "entityDataList", BpmnModelJsonHelper.StringListToJsonArray(this.entityDataList));

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The attribute is cast to JsonArray, so a value of another JSON type fails with
        // ClassCastException instead of loading.
        this.entityDataList = BpmnModelJsonHelper.StringListFromJsonArray((JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "entityDataList"));
    }

    public List<String> getEntityDataList() {
        return entityDataList;
    }

    public void setEntityDataList(List<String> entityDataList) {
        this.entityDataList = entityDataList;
    }
}
