/*
 * Keeps the display settings for bill tracking: how a bill node is shown (mode, name, style,
 * summary fields) and how its data is shown (mode, custom field content and custom form content).
 * Both modes start as DEFAULT in the constructor and again on reset. They are stored in JSON as
 * their constant names and parsed back with valueOf. The five strings are copied unchanged.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.entity.BillTrackingDataShownMode;
import com.caldanor.edp.bif.common.entity.BillTrackingNodeShownMode;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class BillTrackingSettings extends JsonConvertableImpl {
    private BillTrackingNodeShownMode billTrackingNodeShownMode;//单据节点显示方式
    private String billNodeName;//显示单据节点名称
    private String billNodeStyle;//显示单据节点样式
    private String summaryFieldsInfo;//汇总字段

    private BillTrackingDataShownMode billTrackingDataShownMode;//数据显示方式
    private String customFieldContent;//自定义字段内容
    private String customFormContent;//自定义表单内容

    /**
     * Starting both modes at DEFAULT lets ConvertToJsonObject call name() on a fresh instance
     * without hitting a null reference.
     */
    public BillTrackingSettings() {
        billTrackingNodeShownMode = BillTrackingNodeShownMode.DEFAULT;
        billTrackingDataShownMode = BillTrackingDataShownMode.DEFAULT;
    }

    /**
     * Puts the object back into the same state the constructor leaves it in: both modes DEFAULT
     * and every string null.
     */
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        billTrackingNodeShownMode = BillTrackingNodeShownMode.DEFAULT;
        billNodeName = null;
        billNodeStyle = null;
        summaryFieldsInfo = null;

        billTrackingDataShownMode = BillTrackingDataShownMode.DEFAULT;
        customFieldContent = null;
        customFormContent = null;
    }

    /**
     * Both modes must be non-null here because name() is called on each; passing null to either
     * mode setter causes a NullPointerException at conversion. The billNodeStyle field is written
     * under the key billShownStyle, not under its own name.
     */
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "billTrackingNodeShownMode", billTrackingNodeShownMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "billNodeName", billNodeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "billShownStyle", billNodeStyle);
        BpmnModelJsonHelper.SetAttributeValue(obj, "summaryFieldsInfo", summaryFieldsInfo);

        BpmnModelJsonHelper.SetAttributeValue(obj, "billTrackingDataShownMode", billTrackingDataShownMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "customFieldContent", customFieldContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "customFormContent", customFormContent);
        return obj;
    }

    /**
     * Each mode is rebuilt by passing the stored string to valueOf. A value such as DEFAULT
     * returns that constant, a string that names no constant raises IllegalArgumentException, and
     * a null string raises NullPointerException, so both mode keys must be present and valid.
     */
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        billTrackingNodeShownMode = BillTrackingNodeShownMode.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billTrackingNodeShownMode"));
        billNodeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billNodeName");
        // Reads billShownStyle, the same key ConvertToJsonObject writes for this field; the two
        // must stay matched or the style is lost on a round trip.
        billNodeStyle = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billShownStyle");
        summaryFieldsInfo = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "summaryFieldsInfo");

        billTrackingDataShownMode = BillTrackingDataShownMode.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billTrackingDataShownMode"));
        customFieldContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "customFieldContent");
        customFormContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "customFormContent");

    }

    public String getBillNodeName() {
        return billNodeName;
    }

    public void setBillNodeName(String billNodeName) {
        this.billNodeName = billNodeName;
    }

    public BillTrackingNodeShownMode getBillTrackingNodeShownMode() {
        return billTrackingNodeShownMode;
    }

    public void setBillTrackingNodeShownMode(BillTrackingNodeShownMode billTrackingNodeShownMode) {
        this.billTrackingNodeShownMode = billTrackingNodeShownMode;
    }

    public String getBillNodeStyle() {
        return billNodeStyle;
    }

    public void setBillNodeStyle(String billNodeStyle) {
        this.billNodeStyle = billNodeStyle;
    }

    public String getSummaryFieldsInfo() {
        return summaryFieldsInfo;
    }

    public void setSummaryFieldsInfo(String summaryFieldsInfo) {
        this.summaryFieldsInfo = summaryFieldsInfo;
    }

    public BillTrackingDataShownMode getBillTrackingDataShownMode() {
        return billTrackingDataShownMode;
    }

    public void setBillTrackingDataShownMode(BillTrackingDataShownMode billTrackingDataShownMode) {
        this.billTrackingDataShownMode = billTrackingDataShownMode;
    }

    public String getCustomFieldContent() {
        return customFieldContent;
    }

    public void setCustomFieldContent(String customFieldContent) {
        this.customFieldContent = customFieldContent;
    }

    public String getCustomFormContent() {
        return customFormContent;
    }

    public void setCustomFormContent(String customFormContent) {
        this.customFormContent = customFormContent;
    }
}
