/*
 * Holds one tracking link as four path strings, two for the up bill's table code and data id and
 * two for the down bill's. It converts them to and from a Gson JsonObject on top of the base
 * class's conversion. TrackingHelper treats two associations as the same only when all four paths
 * are equal.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class TrackingMappingAssociation extends JsonConvertableImpl {

    /**
     * All four paths together form the association's identity when TrackingHelper deduplicates, so
     * a new field here would not take part in that check unless added there.
     */
    private String upBillTableCodePath;
    private String upBillDataIdPath;
    private String downBillTableCodePath;
    private String downBillDataIdPath;

    /**
     * Calls the base reset first, then nulls each path so loading starts from no values.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.upBillTableCodePath = null;
        this.upBillDataIdPath = null;
        this.downBillTableCodePath = null;
        this.downBillDataIdPath = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // Keys match the field names and must stay identical to those read in LoadFromJsonObject,
        // or a round trip loses the value.
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillTableCodePath", this.upBillTableCodePath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillDataIdPath", this.upBillDataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillTableCodePath", this.downBillTableCodePath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillDataIdPath", this.downBillDataIdPath);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.upBillTableCodePath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillTableCodePath");
        this.upBillDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillDataIdPath");
        this.downBillTableCodePath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillTableCodePath");
        this.downBillDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillDataIdPath");
    }

    public String getUpBillTableCodePath() {
        return upBillTableCodePath;
    }

    public void setUpBillTableCodePath(String upBillTableCodePath) {
        this.upBillTableCodePath = upBillTableCodePath;
    }

    public String getUpBillDataIdPath() {
        return upBillDataIdPath;
    }

    public void setUpBillDataIdPath(String upBillDataIdPath) {
        this.upBillDataIdPath = upBillDataIdPath;
    }

    public String getDownBillTableCodePath() {
        return downBillTableCodePath;
    }

    public void setDownBillTableCodePath(String downBillTableCodePath) {
        this.downBillTableCodePath = downBillTableCodePath;
    }

    public String getDownBillDataIdPath() {
        return downBillDataIdPath;
    }

    public void setDownBillDataIdPath(String downBillDataIdPath) {
        this.downBillDataIdPath = downBillDataIdPath;
    }
}
