/*
 * Returns a list of bill creation process entity extensions as JSON. The field is typed by the
 * IRtSlimBillCreationProcessEntityEx interface. Loading, however, asks the helper to build each
 * element as the concrete RtSlimBillCreationProcessEntityEx class.
 */
package com.caldanor.edp.bif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.bif.common.slimentity.impl.RtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class FormGetBillCreationProcessEntityExResult extends JsonConvertableImpl {
    private List<IRtSlimBillCreationProcessEntityEx> billCreationProcessEntityExes = new ArrayList<IRtSlimBillCreationProcessEntityEx>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Reset assigns a fresh empty list, the same state as a newly constructed instance. The
        // list a caller may still hold from the getter is not cleared.
        billCreationProcessEntityExes = new ArrayList<IRtSlimBillCreationProcessEntityEx>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "billCreationProcessEntityExes", billCreationProcessEntityExes);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // This assignment replaces the list that the reset step produced with the one the helper
        // builds.
        billCreationProcessEntityExes = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "billCreationProcessEntityExes", RtSlimBillCreationProcessEntityEx.class);
    }

    public List<IRtSlimBillCreationProcessEntityEx> getBillCreationProcessEntityExes() {
        return billCreationProcessEntityExes;
    }

    public void setBillCreationProcessEntityExes(List<IRtSlimBillCreationProcessEntityEx> billCreationProcessEntityExes) {
        this.billCreationProcessEntityExes = billCreationProcessEntityExes;
    }
}
