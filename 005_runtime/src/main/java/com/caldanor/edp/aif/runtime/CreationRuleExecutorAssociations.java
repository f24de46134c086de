/*
 * Holds the identifiers of one creation rule run (the rule, its instance, a biz flowchart, a
 * creation process and its instance), plus a flag and a list of MappingAssociation records, and
 * converts them to and from a Gson JsonObject. ConvertToJsonObject and LoadFromJsonObject each let
 * the base class act first. Each then writes or reads the same seven keys, so an object that is
 * written loads back into the same field values.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class CreationRuleExecutorAssociations extends JsonConvertableImpl {
    //region 属性
    private String creationRuleId;
    private String creationRuleInstanceId;
    private String bizFlowchartId;
    private String creationProcessId;
    private String creationProcessInstanceId;
    /**
     * Starts false and is set false again by ResetBeforeLoadFrom, so an object that is reset but
     * never loaded reports false.
     */
    private boolean isAllAssociation = false;
    /**
     * Both the constructor and the reset create this as an empty list, so it is never null before
     * a load or a setter call.
     */
    private List<MappingAssociation> associations;
    //endregion


    //region 序列化
    public CreationRuleExecutorAssociations() {
        super();
        associations = new ArrayList<MappingAssociation>();
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        // The base reset runs first. Then every field here returns to its constructor value, and
        // the list is replaced by a fresh empty one rather than cleared, so a list handed out
        // earlier by getAssociations keeps its entries.
        super.ResetBeforeLoadFrom();
        creationRuleId = null;
        creationRuleInstanceId = null;
        bizFlowchartId = null;
        creationProcessId = null;
        creationProcessInstanceId = null;
        isAllAssociation = false;
        associations = new ArrayList<MappingAssociation>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // Builds on the object the base class returns, so the base attributes stay in it. The key
        // strings here must match those read in LoadFromJsonObject, or a round trip loses the
        // field.
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleInstanceId", creationRuleInstanceId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationProcessId", creationProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationProcessInstanceId", creationProcessInstanceId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "isAllAssociation", isAllAssociation);
        BpmnModelJsonHelper.SetAttributeValue(obj, "associations", associations);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
        creationRuleInstanceId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleInstanceId");
        bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
        creationProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationProcessId");
        creationProcessInstanceId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationProcessInstanceId");
        isAllAssociation = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isAllAssociation");
        // The list read here, typed by the MappingAssociation element class, replaces the field
        // outright and discards the list made by the constructor or the reset.
        associations = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "associations", MappingAssociation.class);
    }
    //endregion

    //region Set/Get
    public final String getCreationRuleId() {
        return creationRuleId;
    }

    public final void setCreationRuleId(String value) {
        creationRuleId = value;
    }

    public final String getCreationRuleInstanceId() {
        return creationRuleInstanceId;
    }

    public final void setCreationRuleInstanceId(String value) {
        creationRuleInstanceId = value;
    }

    public final String getBizFlowchartId() {
        return bizFlowchartId;
    }

    public final void setBizFlowchartId(String value) {
        bizFlowchartId = value;
    }

    public String getCreationProcessId() {
        return creationProcessId;
    }

    public void setCreationProcessId(String creationProcessId) {
        this.creationProcessId = creationProcessId;
    }

    public String getCreationProcessInstanceId() {
        return creationProcessInstanceId;
    }

    public void setCreationProcessInstanceId(String creationProcessInstanceId) {
        this.creationProcessInstanceId = creationProcessInstanceId;
    }

    public boolean getIsAllAssociation() {
        return isAllAssociation;
    }

    public void setIsAllAssociation(boolean isAllAssociation) {
        this.isAllAssociation = isAllAssociation;
    }

    public List<MappingAssociation> getAssociations() {
        // Returns the field itself, not a copy, so callers that add or remove entries change this
        // object and what ConvertToJsonObject writes next.
        return associations;
    }

    public void setAssociations(List<MappingAssociation> associations) {
        // Stores the caller's reference as it is. Passing null leaves the field null until another
        // set, reset or load.
        this.associations = associations;
    }

    //endregion
}
