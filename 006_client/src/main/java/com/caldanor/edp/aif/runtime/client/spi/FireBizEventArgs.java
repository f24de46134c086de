/*
 * Extends the business event agent args with an event id, the voFuncSessionId and
 * upBillFuncSessionId session ids, a flowchart id and a list of associations. It writes them to a
 * JSON object after the base class's attributes and reads them back under the same names, so the
 * two methods must stay in step.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.CreationRuleExecutorAssociations;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/**
 * <p>触发业务事件适配器参数</p>
 */
public class FireBizEventArgs extends BizEventAgentArgs {

    private String bizEventId;
    private String voFuncSessionId;
    private String bizFlowchartId;
    /**
     * Unlike the list fields of the other args types, this starts as null, so a new instance
     * passes null to SetAttributeValue; ResetBeforeLoadFrom also returns it to null.
     */
    private List<CreationRuleExecutorAssociations> associations = null;

    private String upBillFuncSessionId;

    public FireBizEventArgs() {
    }

    // region ResetBeforeLoadFrom

    @Override
    protected void ResetBeforeLoadFrom() {
        // BizEventAgentArgs resets its own state first, then all five fields declared here are
        // cleared.
        super.ResetBeforeLoadFrom();
        this.bizEventId = null;
        this.voFuncSessionId = null;
        this.bizFlowchartId = null;
        this.associations = null;
        upBillFuncSessionId = null;
    }

    // endregion

    // region ConvertToJsonObject

    @Override
    public JsonObject ConvertToJsonObject() {
        // The base attributes are written first, and the ones below are added to the same object
        // under the names LoadFromJsonObject reads.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventId", bizEventId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voFuncSessionId", voFuncSessionId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId",
                this.bizFlowchartId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillFuncSessionId", upBillFuncSessionId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "associations",
                this.associations);
        return obj;
    }

    // endregion

    // region LoadFromJsonObject

    @Override
    public void LoadFromJsonObject(JsonObject obj) {

        super.LoadFromJsonObject(obj);
        this.bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventId");
        this.voFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,
                "voFuncSessionId");

        this.bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,
                "bizFlowchartId");

        this.upBillFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,
                "upBillFuncSessionId");

        // Elements are deserialized as CreationRuleExecutorAssociations, the same type the list
        // holds when it is written.
        this.associations = BpmnModelJsonHelper.GetAttributeValueAsList(obj,
                "associations", CreationRuleExecutorAssociations.class);
    }

    // endregion

    // region Properties

    /**
     * <p>业务事件编号</p>
     */
    public String getBizEventId() {
        return this.bizEventId;
    }

    public void setBizEventId(String bizEventId) {
        this.bizEventId = bizEventId;
    }

    /**
     * <p>单据功能会话编号</p>
     */
    public final String getVoFuncSessionId() {
        return this.voFuncSessionId;
    }

    public final void setVoFuncSessionId(String value) {
        this.voFuncSessionId = value;
    }

    /**
     * <p>业务流程ID</p>
     */
    public final String getBizFlowchartId() {
        return this.bizFlowchartId;
    }

    public final void setBizFlowchartId(String value) {
        this.bizFlowchartId = value;
    }

    // endregion
}
