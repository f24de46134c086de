/*
 * Holds a list of WritebackMappingResult entries and carries them as a JSON list under
 * mappingResults. Each element is loaded back as a WritebackMappingResult, so each one runs its
 * own JSON conversion, including its mapping config list.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class WritebackRuleExecutorResult extends JsonConvertableImpl {
    private List<WritebackMappingResult> mappingResults = new ArrayList<WritebackMappingResult>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // A new list replaces the old one, so a list handed out earlier by the getter is not
        // cleared.
        this.mappingResults = new ArrayList<WritebackMappingResult>();
    }

    @Override
    public JsonObject ConvertToJsonObject(){
        JsonObject jsonObject = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(jsonObject, "mappingResults", mappingResults);
        return jsonObject;
    }

    @Override
    public void LoadFromJsonObject(JsonObject jsonObject) {
        super.LoadFromJsonObject(jsonObject);
        // The class argument tells the helper to build WritebackMappingResult elements, and the
        // key matches the one written in ConvertToJsonObject.
        mappingResults = BpmnModelJsonHelper.GetAttributeValueAsList(jsonObject, "mappingResults", WritebackMappingResult.class);
    }

    //#region Properties

    public List<WritebackMappingResult> getMappingResults() {
        // Returns the live list, so results added by a caller appear in the next serialization.
        return mappingResults;
    }

    public void setMappingResults(List<WritebackMappingResult> mappingResults) {
        this.mappingResults = mappingResults;
    }

    //#endregion
}
