/*
 * Describes whether one bill can be traced up and down, together with its type ids, data id,
 * caption, summary, product package code, VO ids, child-bill entries and joint-query mode and
 * parameters, and converts all of it to and from a Gson JsonObject. ConvertToJsonObject adds every
 * field, under a key named after it, to the object the base class builds. LoadFromJsonObject lets
 * the base class load first, then reads the same keys back. ResetBeforeLoadFrom returns the fields
 * to their declared starting values. The two tracking flags each have a get and an is accessor
 * over the same field.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.entity.impl.JointQueryMode;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 可追溯信息
 */
public class CanTrackingInfo extends JsonConvertableImpl {

    /**
     * 是否可上溯
     */
    private boolean canUpTracking;
    /**
     * 是否可下溯
     */
    private boolean canDownTracking;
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
     * 单据数据ID
     */
    private String dataId;
    /**
     * 单据类型名称
     */
    private String caption;
    /**
     * 单据摘要（单据名称+单据编号）
     */
    private String summary;
    /**
     * 产品包代号
     */
    private String suCode;
    /**
     * 单据数据VO Id
     */
    private String voId;
    /**
     * 单据数据VO元数据Id
     */
    private String voMetadataId;

    /**
     * 子单据信息
     */
    private List<BillChildInfo> billChildInfos = new ArrayList<BillChildInfo>();

    /**
     * 单据追溯联查模式
     */
    private JointQueryMode jointQueryMode = JointQueryMode.DEFAULT;

    /**
     * 业务单据联查参数
     */
    private String jointQueryParameters;

    /**
     * After the base reset, both flags go to false, strings to null, the child list to an empty
     * one and the mode to DEFAULT. These match the values a new instance starts with.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.canUpTracking = false;
        this.canDownTracking = false;
        this.documentTypeId = null;
        this.bizKind = null;
        this.bizType = null;
        this.dataId = null;
        this.caption = null;
        this.summary = null;
        this.suCode = null;
        this.voId = null;
        this.voMetadataId = null;
        // The held list is replaced rather than cleared in place, so a list given to
        // setBillChildInfos is left as it is.
        this.billChildInfos = new ArrayList<BillChildInfo>();
        this.jointQueryMode = JointQueryMode.DEFAULT;
        this.jointQueryParameters = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The two flags go in as boolean values and come back through GetAttributeValueAsBoolean
        // under the same keys.
        BpmnModelJsonHelper.SetAttributeValue(obj, "canUpTracking", this.canUpTracking);
        BpmnModelJsonHelper.SetAttributeValue(obj, "canDownTracking", this.canDownTracking);
        BpmnModelJsonHelper.SetAttributeValue(obj, "documentTypeId", this.documentTypeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizKind", this.bizKind);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizType", this.bizType);
        BpmnModelJsonHelper.SetAttributeValue(obj, "dataId", this.dataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "caption", this.caption);
        BpmnModelJsonHelper.SetAttributeValue(obj, "summary", this.summary);
        BpmnModelJsonHelper.SetAttributeValue(obj, "suCode", this.suCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", this.voId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voMetadataId", this.voMetadataId);
        // The child-bill list is passed whole under one key, and LoadFromJsonObject reads each
        // element back as a BillChildInfo.
        BpmnModelJsonHelper.SetAttributeValue(obj, "billChildInfos", this.billChildInfos);
        // Stored as the constant's name text. A null mode here throws NullPointerException from
        // name(), so the field must hold a constant whenever this runs.
        BpmnModelJsonHelper.SetAttributeValue(obj, "jointQueryMode", this.jointQueryMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "jointQueryParameters", this.jointQueryParameters);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // Base state is loaded first, then every field of this class is read from the same object
        // by the key it was written under.
        super.LoadFromJsonObject(obj);
        this.canUpTracking = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "canUpTracking");
        this.canDownTracking = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "canDownTracking");
        this.documentTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "documentTypeId");
        this.bizKind = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizKind");
        this.bizType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizType");
        this.dataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "dataId");
        this.caption = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "caption");
        this.summary = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "summary");
        this.suCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "suCode");
        this.voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
        // Strings are taken by the keys used in ConvertToJsonObject, and changing a key on only
        // one side stops that field from coming back.
        this.voMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voMetadataId");

        // The field is replaced by the list the helper returns, not refilled into the one set
        // in ResetBeforeLoadFrom.
        this.billChildInfos = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "billChildInfos", BillChildInfo.class);
        // The stored text must equal a JointQueryMode constant name exactly; a missing value gives
        // DEFAULT. valueOf throws for any other string, so renaming a constant breaks loading of
        // JSON written before the rename.
        String mode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "jointQueryMode");
        this.jointQueryMode = mode == null ? JointQueryMode.DEFAULT : JointQueryMode.valueOf(mode);
        this.jointQueryParameters = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "jointQueryParameters");
    }

    public boolean getCanUpTracking() {
        return canUpTracking;
    }

    /**
     * This is the only setter for the flag, and both getCanUpTracking and isCanUpTracking read the
     * value it stores.
     */
    public void setCanUpTracking(boolean canUpTracking) {
        this.canUpTracking = canUpTracking;
    }

    public boolean getCanDownTracking() {
        return canDownTracking;
    }

    /**
     * Its value is what getCanDownTracking and isCanDownTracking both return.
     */
    public void setCanDownTracking(boolean canDownTracking) {
        this.canDownTracking = canDownTracking;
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

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSuCode() {
        return suCode;
    }

    public void setSuCode(String suCode) {
        this.suCode = suCode;
    }

    public String getVoId() {
        return voId;
    }

    public void setVoId(String voId) {
        this.voId = voId;
    }

    public String getVoMetadataId() {
        return voMetadataId;
    }

    public void setVoMetadataId(String voMetadataId) {
        this.voMetadataId = voMetadataId;
    }

    /**
     * Reads the same field as getCanUpTracking, so the two accessors always agree, and any change
     * to the field must keep both in step.
     */
    public boolean isCanUpTracking() {
        return canUpTracking;
    }

    /**
     * Reads the same field as getCanDownTracking.
     */
    public boolean isCanDownTracking() {
        return canDownTracking;
    }

    public List<BillChildInfo> getBillChildInfos() {
        return billChildInfos;
    }

    /**
     * Keeps the caller's list object itself, so changes the caller makes afterwards are seen by
     * this instance and by the next ConvertToJsonObject.
     */
    public void setBillChildInfos(List<BillChildInfo> billChildInfos) {
        this.billChildInfos = billChildInfos;
    }

    public JointQueryMode getJointQueryMode() {
        return jointQueryMode;
    }

    /**
     * There is no null check, and a null mode here later makes ConvertToJsonObject throw.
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
