/*
 * Holds the arguments that identify one bill by document type, kind, type and data id, together
 * with its child-bill entries. It converts them to and from a Gson JsonObject under keys equal to
 * the field names. The base class's attributes are written and loaded first. GetUpBillsInfoArgs
 * and GetDownBillsInfoArgs extend it without adding fields, so both share this exact JSON form.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取单据信息（可上溯、可下溯）入参
 */
public class GetBillsInfoArgs extends JsonConvertableImpl {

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
     * 单据数据Id
     */
    private String billDataId;
    /**
     * 子单据信息
     */
    private List<BillChildInfo> billChildInfos = new ArrayList<BillChildInfo>();

    @Override
    protected void ResetBeforeLoadFrom() {
        // Once the base class has reset, the fields return to their starting values: null ids and
        // an empty child list.
        super.ResetBeforeLoadFrom();
        this.documentTypeId = null;
        this.bizKind = null;
        this.bizType = null;
        this.billDataId = null;
        // The held list is replaced rather than cleared in place, so a list given to
        // setBillChildInfos is left as it is.
        this.billChildInfos = new ArrayList<BillChildInfo>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "documentTypeId", this.documentTypeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizKind", this.bizKind);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizType", this.bizType);
        BpmnModelJsonHelper.SetAttributeValue(obj, "billDataId", this.billDataId);
        // The child list goes whole under one key, and LoadFromJsonObject reads it back as
        // BillChildInfo elements under the same key.
        BpmnModelJsonHelper.SetAttributeValue(obj, "billChildInfos", this.billChildInfos);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Each id is read by the key ConvertToJsonObject writes it with.
        this.documentTypeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "documentTypeId");
        this.bizKind = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizKind");
        this.bizType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizType");
        this.billDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billDataId");

        // The field is replaced by the list the helper returns, not refilled into the reset one.
        this.billChildInfos = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "billChildInfos", BillChildInfo.class);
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

    public String getBillDataId() {
        return billDataId;
    }

    public void setBillDataId(String billDataId) {
        this.billDataId = billDataId;
    }

    public List<BillChildInfo> getBillChildInfos() {
        return billChildInfos;
    }

    /**
     * The caller's list is kept as the same object, not copied here.
     */
    public void setBillChildInfos(List<BillChildInfo> billChildInfos) {
        this.billChildInfos = billChildInfos;
    }
}
