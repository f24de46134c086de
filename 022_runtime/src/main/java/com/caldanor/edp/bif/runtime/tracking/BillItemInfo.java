package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据项信息
 */
public class BillItemInfo extends JsonConvertableImpl {

    /**
     * 单据项Id
     */
    private String itemId;

    /**
     * 单据表体信息集合
     */
    private List<BillDetailInfo> billDetailInfos = new ArrayList<BillDetailInfo>();

    /**
     * Returns itemId and billDetailInfos to their initial state before loading. A new field needs
     * matching lines here and in both conversion methods.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.itemId = null;
        // Replaces the held list, so a list given to setBillDetailInfos is left as it is.
        this.billDetailInfos = new ArrayList<BillDetailInfo>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "itemId", this.itemId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "billDetailInfos", this.billDetailInfos);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.itemId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "itemId");
        // The field is replaced by the list the helper returns, not refilled into the reset one.
        this.billDetailInfos = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "billDetailInfos", BillDetailInfo.class);
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public List<BillDetailInfo> getBillDetailInfos() {
        return billDetailInfos;
    }

    public void setBillDetailInfos(List<BillDetailInfo> billDetailInfos) {
        this.billDetailInfos = billDetailInfos;
    }
}
