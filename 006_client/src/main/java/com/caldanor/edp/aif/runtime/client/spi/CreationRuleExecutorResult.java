/*
 * Holds the outcome of a creation rule execution: rule and rule instance ids, a flowchart id, an
 * all-association flag and the list of mapping results. It converts these to and from a JSON
 * object under fixed attribute names, after the base class's attributes. Nothing here goes through
 * VoHelper: the mapping results are handed to BpmnModelJsonHelper as a plain list and read back as
 * CreationMappingResult items.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>法定单据生成下游单据映射执行器结果</p>
 */
public class CreationRuleExecutorResult extends JsonConvertableImpl {

    private String creationRuleId;
    private String creationRuleInstanceId;
    private String bizFlowchartId;
    private boolean isAllAssociation = false;

    private List<CreationMappingResult> mappingResults;

    public CreationRuleExecutorResult() {
        // Initialized here so that a new result serializes an empty list rather than null.
        this.mappingResults = new ArrayList<>();
    }

    // region ResetBeforeLoadFrom

    @Override
    protected void ResetBeforeLoadFrom() {
        // Returns every field declared here to its constructor state: the ids become null, the
        // flag becomes false and the list is a new empty instance.
        super.ResetBeforeLoadFrom();
        this.creationRuleId = null;
        this.creationRuleInstanceId = null;
        this.bizFlowchartId = null;
        this.isAllAssociation = false;

        this.mappingResults = new ArrayList<>();
    }

    // endregion

    // region ConvertToJsonObject

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleInstanceId", creationRuleInstanceId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "isAllAssociation", isAllAssociation);
        // The list is passed as is, and LoadFromJsonObject reads it back with
        // CreationMappingResult as the element type.
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingResults", mappingResults);

        return obj;
    }

    // endregion

    // region LoadFromJsonObject

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        this.creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
        this.creationRuleInstanceId =
                BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleInstanceId");
        this.bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
        this.isAllAssociation = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isAllAssociation");
        // Replaces the list instance with the one the helper builds, so a list obtained earlier
        // from getMappingResults no longer reflects this object.
        this.mappingResults = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "mappingResults",
                CreationMappingResult.class);
    }

    // endregion

    // region Properties

    /**
     * <p>生成规则编号</p>
     */
    public final String getCreationRuleId() {
        return this.creationRuleId;
    }

    public final void setCreationRuleId(String value) {
        this.creationRuleId = value;
    }

    /**
     * <p>生成规则实例编号</p>
     */
    public final String getCreationRuleInstanceId() {
        return this.creationRuleInstanceId;
    }

    public final void setCreationRuleInstanceId(String value) {
        this.creationRuleInstanceId = value;
    }

    /**
     * <p>业务流程编号</p>
     */
    public final String getBizFlowchartId() {
        return this.bizFlowchartId;
    }

    public final void setBizFlowchartId(String value) {
        this.bizFlowchartId = value;
    }

    /**
     * <p>是否全关联</p>
     */
    public boolean getIsAllAssociation() {
        return this.isAllAssociation;
    }

    public void setIsAllAssociation(boolean isAllAssociation) {
        this.isAllAssociation = isAllAssociation;
    }

    /**
     * <p>映射结果</p>
     */
    public List<CreationMappingResult> getMappingResults() {
        // Returns the live list; adding items to it changes what ConvertToJsonObject writes.
        return this.mappingResults;
    }

    public void setMappingResults(List<CreationMappingResult> mappingResults) {
        this.mappingResults = mappingResults;
    }

    // endregion
}
