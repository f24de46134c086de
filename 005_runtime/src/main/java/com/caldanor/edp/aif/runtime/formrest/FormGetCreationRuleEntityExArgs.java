/*
 * Request arguments naming a business flowchart, a source VO and a target VO, each an ID string
 * copied to and from the JSON attribute of the same name.
 */
package com.caldanor.edp.aif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * @Title: FormGetCreationRuleEntityExArgs
 * @Description: 根据业务流程图ID、源VO ID及目标VO ID获取创建规则实体信息的参数类
 */
public class FormGetCreationRuleEntityExArgs extends JsonConvertableImpl {


    //region Attributes

    private String bizFlowchartId;

    private String sourceVoId;

    private String targetVoId;

    //endregion

    //region ConvertMethods

    @Override
    protected void ResetBeforeLoadFrom() {
        // Each field is a plain string with no default, so after the base reset all three are set
        // to null.
        super.ResetBeforeLoadFrom();
        this.bizFlowchartId = null;
        this.sourceVoId = null;
        this.targetVoId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // Starts from the base object so any attributes it adds are kept, then adds the three IDs
        // by name.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", this.bizFlowchartId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", this.sourceVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoId", this.targetVoId);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Attributes are looked up by name, so their order in the JSON does not matter; the three
        // names match those written by ConvertToJsonObject.
        this.bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
        this.sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");
        this.targetVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoId");
    }

    //endregion

    //region Properties

    public String getBizFlowchartId() {
        return bizFlowchartId;
    }

    public void setBizFlowchartId(String value) {
        bizFlowchartId = value;
    }

    public String getSourceVoId() {
        return sourceVoId;
    }

    public void setSourceVoId(String value) {
        sourceVoId = value;
    }

    public String getTargetVoId() {
        return targetVoId;
    }

    public void setTargetVoId(String value) {
        targetVoId = value;
    }

    //endregion

}
