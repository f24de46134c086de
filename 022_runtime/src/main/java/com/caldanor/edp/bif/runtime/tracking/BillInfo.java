/*
 * Holds one bill's tracking and joint-query description and moves it to and from a Gson
 * JsonObject. The description covers its VO ids, product package code, document type, kind and
 * type, the data entries, and the joint-query mode and parameters. ConvertToJsonObject adds every
 * field, under a key equal to its name, to the object the base class builds. LoadFromJsonObject
 * lets the base class load first, then reads the same keys back. ResetBeforeLoadFrom restores the
 * declared starting values. DownBillInfo inherits all of this unchanged.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.entity.impl.JointQueryMode;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据信息
 */
public class BillInfo extends JsonConvertableImpl {

    /**
     * 单据追溯联查配置
     */
    private String billTrackingSettings;
    /**
     * 单据数据VO元数据Id
     */
    private String voMetadataId;
    /**
     * 单据数据VO Id
     */
    private String voId;
    /**
     * 产品包代号
     */
    private String suCode;
    /**
     * 单据所属的单据类型Id
     */
    private String documentTypeId;
    /**
     * 单据种类Id
     */
    private String bizKind;
    /**
     * 单据或子单据类型Id
     */
    private String bizType;

    /**
     * 单据数据信息集合
     */
    private List<BillDataInfo> billDataInfos = new ArrayList<BillDataInfo>();
    /**
     * 单据追溯联查模式
     */
    private JointQueryMode jointQueryMode = JointQueryMode.DEFAULT;

    /**
     * 业务单据联查参数
     */
    private String jointQueryParameters;

    /**
     * Puts every field back to the value its declaration gives: null strings, an empty data list
     * and the DEFAULT mode. The base class resets its own state first.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.billTrackingSettings = null;
        this.voMetadataId = null;
        this.voId = null;
        this.suCode = null;
        this.documentTypeId = null;
        this.bizKind = null;
        this.bizType = null;
        // The held list is replaced rather than emptied in place, so a list given to
        // setBillDataInfos is left as it is.
        this.billDataInfos = new ArrayList<BillDataInfo>();
        this.jointQueryMode = JointQueryMode.DEFAULT;
        this.jointQueryParameters = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // Starts from the base class's object, so the attributes it writes stay in the result and
        // the ones below are added beside them. Each key must match the key read in
        // LoadFromJsonObject.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "billTrackingSettings", this.billTrackingSettings);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voMetadataId", this.voMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", this.voId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "suCode", this.suCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "documentTypeId", this.documentTypeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizKind", this.bizKind);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizType", this.bizType);
        // The list is passed as it is, including when empty, and the helper decides its JSON form.
        BpmnModelJsonHelper.SetAttributeValue(obj, "billDataInfos", this.billDataInfos);
        // The mode is written as its constant name, e.g. DEFAULT becomes the text "DEFAULT", which
        // LoadFromJsonObject turns back with valueOf. The field must not be null here, since
        // name() on null throws NullPointerException.
        BpmnModelJsonHelper.SetAttributeValue(obj, "jointQueryMode", this.jointQueryMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "jointQueryParameters", this.jointQueryParameters);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // The base class loads its part of the object before the fields of this class are read
        // from the same object.
        super.LoadFromJsonObject(obj);
        // Each string is read by the key ConvertToJsonObject wrote it under, so a key renamed on
        // only one side stops that value from coming back on a round trip.
        this.billTrackingSettings = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billTrackingSettings");
        this.voMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voMetadataId");
        this.voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
        this.suCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "suCode");
        this.documentTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "documentTypeId");
        this.bizKind = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizKind");
        this.bizType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizType");

        // The field is replaced by the list the helper returns. It is not refilled into the
        // instance set in ResetBeforeLoadFrom.
        this.billDataInfos = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "billDataInfos", BillDataInfo.class);
        // The stored text must equal a JointQueryMode constant name exactly; a missing value gives
        // DEFAULT. valueOf throws for any other string, so renaming a constant stops JSON written
        // before the rename from loading.
        String mode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "jointQueryMode");
        this.jointQueryMode = mode == null ? JointQueryMode.DEFAULT : JointQueryMode.valueOf(mode);
        this.jointQueryParameters = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "jointQueryParameters");
    }

    public String getBillTrackingSettings() {
        return billTrackingSettings;
    }

    public void setBillTrackingSettings(String billTrackingSettings) {
        this.billTrackingSettings = billTrackingSettings;
    }

    public String getVoMetadataId() {
        return voMetadataId;
    }

    public void setVoMetadataId(String voMetadataId) {
        this.voMetadataId = voMetadataId;
    }

    public String getVoId() {
        return voId;
    }

    public void setVoId(String voId) {
        this.voId = voId;
    }

    public String getSuCode() {
        return suCode;
    }

    public void setSuCode(String suCode) {
        this.suCode = suCode;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getBizKind() {
        return bizKind;
    }

    public void setBizKind(String bizKind) {
        this.bizKind = bizKind;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public List<BillDataInfo> getBillDataInfos() {
        return billDataInfos;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes show in this object and
     * in the JSON it writes.
     */
    public void setBillDataInfos(List<BillDataInfo> billDataInfos) {
        this.billDataInfos = billDataInfos;
    }

    public JointQueryMode getJointQueryMode() {
        return jointQueryMode;
    }

    /**
     * Accepts null without a check, and a null mode then makes ConvertToJsonObject throw.
     */
    public void setJointQueryMode(JointQueryMode jointQueryMode) {
        this.jointQueryMode = jointQueryMode;
    }

    public String getJointQueryParameters() {
        return jointQueryParameters;
    }

    public void setJointQueryParameters(String jointQueryParameters) {
        this.jointQueryParameters = jointQueryParameters;
    }
}
