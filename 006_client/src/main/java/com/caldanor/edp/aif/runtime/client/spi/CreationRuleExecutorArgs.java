/*
 * Carries the input of a creation rule executor as a JSON-convertible object: rule, flowchart and
 * tracking ids, source entities with their model id, target proxy entities with theirs, and a
 * business data map. ConvertToJsonObject adds each field as a named attribute after the base
 * class's attributes, and LoadFromJsonObject reads them back under the same names, so the two must
 * change together. Entity lists go through VoHelper keyed by their model id, and the map travels
 * as a list of VariableValueInfo.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.AifUtils;
import com.caldanor.edp.aif.runtime.VariableValueInfo;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Args For Bills Creation Downstream Mapping Executor
 * <p>法定单据生成下游单据映射执行器参数</p>
 */
public class CreationRuleExecutorArgs extends JsonConvertableImpl {

    private String creationRuleId;
    private String sourceVoId;
    private String bizFlowchartId;
    /**
     * Starts empty rather than null, so a fresh instance hands an empty list to
     * SerializeVoEntities.
     */
    private List<IEntityData> sourceVoEntities = new ArrayList<>();
    private String targetVoProxyId;

    /**
     * <p>目标单据代理的数据</p>
     */
    private List<IEntityData> targetVoProxyEntities = new ArrayList<>();
    private String trackingTag;
    /**
     * On the wire this map is replaced by the VariableValueInfo list AifUtils builds from it, and
     * it is rebuilt from such a list on load.
     */
    private java.util.Map<String, Object> businessData = new HashMap<>();

    public CreationRuleExecutorArgs() {
    }

    // region ResetBeforeLoadFrom

    @Override
    protected void ResetBeforeLoadFrom() {
        // The base class resets its own state first; after that every field declared here is
        // reset, with the lists getting new empty instances and the ids set to null.
        super.ResetBeforeLoadFrom();
        sourceVoEntities = new ArrayList<>();
        creationRuleId = null;
        bizFlowchartId = null;
        sourceVoId = null;
        targetVoProxyId = null;
        targetVoProxyEntities = new ArrayList<>();
        trackingTag = null;

        // The map also gets a new instance, like the lists, so a map passed to setBusinessData
        // keeps its contents.
        businessData = new HashMap<>();
    }

    // endregion

    // region ConvertToJsonObject

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", sourceVoId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);


        // The model id is passed along with the list, so the entities are serialized against
        // whatever sourceVoId holds at the time of the call.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoEntities",
                VoHelper.SerializeVoEntities(this.sourceVoId, this.sourceVoEntities));

        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyId", targetVoProxyId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyEntities",
                VoHelper.SerializeVoEntities(this.targetVoProxyId, this.targetVoProxyEntities));

        BpmnModelJsonHelper.SetAttributeValue(obj, "trackingTag", trackingTag);
        // AifUtils converts the map into VariableValueInfo entries, which is the form
        // LoadFromJsonObject reads back.
        BpmnModelJsonHelper.SetAttributeValue(obj, "businessData",
                AifUtils.businessDataConvertToVariableValueInfo(businessData));

        return obj;
    }

    // endregion

    // region LoadFromJsonObject

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        this.creationRuleId =
                BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");

        this.sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");

        this.bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");

        // Must stay after the sourceVoId read above, because DeserializeVoEntities receives
        // this.sourceVoId; swapping the two would use the previous id. A value that is not a
        // JsonArray fails the cast with ClassCastException.
        this.sourceVoEntities = VoHelper.DeserializeVoEntities(
                this.sourceVoId,
                (JsonArray)BpmnModelJsonHelper.GetAttributeValue(obj, "sourceVoEntities"));

        this.targetVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyId");

        // The same ordering rule applies here: targetVoProxyId is read on the line above so that
        // the proxy entities are deserialized against it.
        this.targetVoProxyEntities = VoHelper.DeserializeVoEntities(
                this.targetVoProxyId,
                (JsonArray)BpmnModelJsonHelper.GetAttributeValue(obj, "targetVoProxyEntities"));

        this.trackingTag = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "trackingTag");
        // Reverses the conversion in ConvertToJsonObject: the attribute is read as a
        // VariableValueInfo list, and AifUtils turns it back into a new map that replaces the
        // current one.
        this.businessData = AifUtils.variableValueInfoConvertToBusinessData(
                BpmnModelJsonHelper.GetAttributeValueAsList(obj, "businessData", VariableValueInfo.class));
    }

    // endregion

    // region Properties

    public List<IEntityData> getSourceVoEntities() {
        // Returns the live list, not a copy, so changes a caller makes are written by the next
        // ConvertToJsonObject.
        return this.sourceVoEntities;
    }

    public void setSourceVoEntities(List<IEntityData> sourceVoEntities) {
        this.sourceVoEntities = sourceVoEntities;
    }

    /**
     * <p>生成规则ID</p>
     */
    public String getCreationRuleId() {
        return this.creationRuleId;
    }

    public void setCreationRuleId(String creationRuleId) {
        this.creationRuleId = creationRuleId;
    }

    /**
     * <p>业务流程ID</p>
     */
    public final String getBizFlowchartId() {
        return this.bizFlowchartId;
    }

    public final void setBizFlowchartId(String value) {
        this.bizFlowchartId = value;
    }

    /**
     * <p>源单据版本模型ID</p>
     */
    public final String getSourceVoId() {
        return this.sourceVoId;
    }

    public final void setSourceVoId(String value) {
        this.sourceVoId = value;
    }


    /**
     * <p>目标单据代理版本模型ID</p>
     */
    public String getTargetVoProxyId() {
        return this.targetVoProxyId;
    }

    public void setTargetVoProxyId(String targetVoProxyId) {
        this.targetVoProxyId = targetVoProxyId;
    }

    /**
     * <p> 目标版本代理单据Entities</p>
     */
    public final List<IEntityData> getTargetVoProxyEntities() {
        return this.targetVoProxyEntities;
    }

    public final void setTargetVoProxyEntities(List<IEntityData> value) {
        this.targetVoProxyEntities = value;
    }

    /**
     * <p>引擎流转信息</p>
     */
    public String getTrackingTag() {
        return trackingTag;
    }

    public void setTrackingTag(String trackingTag) {
        this.trackingTag = trackingTag;
    }

    public java.util.Map<String, Object> getBusinessData() {
        return businessData;
    }

    public void setBusinessData(java.util.Map<String, Object> businessData) {
        this.businessData = businessData;
    }

    // endregion
}
