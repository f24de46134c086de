/*
 * Describes one child table of a bill: an item code plus the list of BillItemInfo entries that
 * belong to it, serialized to and from JSON. On write the item list is handed to the helper as a
 * whole. On load it is rebuilt with BillItemInfo as the element class.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据子表信息
 */
public class BillChildInfo extends JsonConvertableImpl {
    /**
     * 条目编号
     */
    private String itemCode;

    /**
     * 条目列表
     */
    private List<BillItemInfo> billItemInfos = new ArrayList<BillItemInfo>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        itemCode = null;

        // The held list is replaced rather than cleared in place. LoadFromJsonObject then assigns
        // a new list.
        billItemInfos = new ArrayList<BillItemInfo>();
    }

    /**
     * The base class builds the object first, and then the item code and the nested item list are
     * added to it.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "itemCode", itemCode);

        BpmnModelJsonHelper.SetAttributeValue(obj, "billItemInfos", billItemInfos);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        itemCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "itemCode");

        // The keys "itemCode" and "billItemInfos" must match those written in ConvertToJsonObject,
        // or the round trip drops the data.
        billItemInfos = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "billItemInfos", BillItemInfo.class);
    }

    /**
     * 条目编号
     */
    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * 条目列表
     */
    public List<BillItemInfo> getBillItemInfos() {
        return billItemInfos;
    }

    public void setBillItemInfos(List<BillItemInfo> billItemInfos) {
        this.billItemInfos = billItemInfos;
    }
}
