/*
 * Holds a BizFlowchartEntity and also carries the BPMN model as one string in bpmnModel.
 * ConvertToJsonObject and LoadFromJsonObject each call the Content base first, which writes or
 * reads the "entity" attribute, and then write or read "bpmnModel" under the same key. The two
 * methods must stay in step.
 */
package com.caldanor.edp.aif.common.content.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.content.IBizFlowchartContent;
import com.caldanor.edp.aif.common.entity.impl.BizFlowchartEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/** 
 类名:BizFlowchartContent.java

 业务流程内容
*/
public class BizFlowchartContent extends Content<BizFlowchartEntity> implements IBizFlowchartContent {
    //region field
    private String bpmnModel;
    //endregion

    //region ResetBeforeLoadFrom
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        // Cleared after the base reset, which nulls the entity as well.
        bpmnModel = null;
    }
    //endregion

    //region ConvertToJsonObject
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "bpmnModel", bpmnModel);

        return obj;
    }
    //endregion

    //region LoadFromJsonObject
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        // Kept as raw text; the model is not parsed or checked here.
        bpmnModel = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bpmnModel");
    }
    //endregion

    @Override
    public String getBpmnModel() {
        return this.bpmnModel;
    }

    @Override
    public void setBpmnModel(String value) {
        this.bpmnModel = value;
    }

    @Override
    protected Class<BizFlowchartEntity> GetEntityClass() {
        return BizFlowchartEntity.class;
    }
}
