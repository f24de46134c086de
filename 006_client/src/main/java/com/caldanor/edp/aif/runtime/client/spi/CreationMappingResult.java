package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.MappingAssociation;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creation mapping result that adds a list of MappingAssociation to whatever MappingResult writes.
 * The list is written as an attribute and rebuilt on load through GetAttributeValueAsList.
 */
public class CreationMappingResult extends MappingResult {

    /**
     * Starts empty, so getAssociations is non-null until a set or load replaces it.
     */
    private List<MappingAssociation> associations = new ArrayList<>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        associations = new ArrayList<>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "associations", associations);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The field is replaced by the list the helper builds. A list obtained earlier through
        // getAssociations is no longer the one held.
        associations = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "associations", MappingAssociation.class);
    }

    public final List<MappingAssociation> getAssociations() {
        return associations;
    }

    public final void setAssociations(List<MappingAssociation> value) {
        associations = value;
    }
}
