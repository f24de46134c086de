/*
 * Pairs a bill's schema with its bill data and carries both through a Gson JsonObject under the
 * keys billSchema and billData, alongside what the base class writes and reads.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.common.billkit.BillData;
import com.caldanor.edp.aif.common.billkit.BillSchema;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class EntityDataResult extends JsonConvertableImpl {

    /**
     * 单据数据描述
     */
    private BillSchema billSchema;

    /**
     * 单据数据
     */
    private BillData billData;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Both parts start as null, so a result may carry a schema without data, or neither.
        this.billSchema = null;
        this.billData = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "billSchema", this.billSchema);
        BpmnModelJsonHelper.SetAttributeValue(obj, "billData", this.billData);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Reading rebuilds typed BillSchema and BillData objects from the class given to the
        // helper, while writing passes the objects directly. The key strings must match those in
        // ConvertToJsonObject.
        this.billSchema = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "billSchema", BillSchema.class);
        this.billData = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "billData", BillData.class);
    }

    public BillSchema getBillSchema() {
        return billSchema;
    }

    public void setBillSchema(BillSchema billSchema) {
        this.billSchema = billSchema;
    }

    public BillData getBillData() {
        return billData;
    }

    public void setBillData(BillData billData) {
        this.billData = billData;
    }
}
