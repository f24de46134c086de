/*
 * Abstract base for mapping arguments. It holds a source model id, the source entities, a list of
 * MappingAssociation and a business data map, and converts them to and from a JSON object after
 * the base class's attributes. The entities are serialized through VoHelper together with the
 * model id. The map travels as a list of VariableValueInfo built by AifUtils, and the associations
 * are written and read as a plain list.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.AifUtils;
import com.caldanor.edp.aif.runtime.MappingAssociation;
import com.caldanor.edp.aif.runtime.VariableValueInfo;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 法定单据间映射基类映射参数
 */
public abstract class MappingArgs extends JsonConvertableImpl {
    private String sourceVoId;
    /**
     * Starts empty, so a new instance serializes an empty entity list; the setter may replace it
     * with any list reference.
     */
    private List<IEntityData> sourceVoEntityDatas = new ArrayList<>();
    private List<MappingAssociation> associations = new ArrayList<>();

    /**
     * 业务数据
     */
    private Map<String, Object> businessData = new HashMap<>();

    public MappingArgs() {
    }

    // region ResetBeforeLoadFrom

    @Override
    protected void ResetBeforeLoadFrom() {
        // The base state is reset first; then the id is cleared and both lists get new empty
        // instances.
        super.ResetBeforeLoadFrom();

        this.sourceVoId = null;
        this.sourceVoEntityDatas = new ArrayList<>();
        this.associations = new ArrayList<>();

        // The business data map is replaced with a new instance, so a map supplied through
        // setBusinessData is left untouched by a reload.
        this.businessData = new HashMap<>();
    }

    // endregion

    // region ConvertToJsonObject

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", sourceVoId);

        // sourceVoId is passed with the entities, so they are serialized against the model id set
        // at the time of the call.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoEntityDatas",
                VoHelper.SerializeVoEntities(this.sourceVoId, this.sourceVoEntityDatas));

        BpmnModelJsonHelper.SetAttributeValue(obj, "associations", associations);
        BpmnModelJsonHelper.SetAttributeValue(obj, "businessData",
                AifUtils.businessDataConvertToVariableValueInfo(businessData));

        return obj;
    }

    // endregion

    // region LoadFromJsonObject

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        this.sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");

        // Must stay after the sourceVoId read above: DeserializeVoEntities receives
        // this.sourceVoId, so swapping the two lines would use the previous id. A value that is
        // not a JsonArray fails the cast with ClassCastException.
        this.sourceVoEntityDatas = VoHelper.DeserializeVoEntities(
                this.sourceVoId,
                (JsonArray)BpmnModelJsonHelper.GetAttributeValue(obj, "sourceVoEntityDatas"));

        this.associations = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "associations",
                MappingAssociation.class);
        // Rebuilds the map from the VariableValueInfo list written by ConvertToJsonObject and
        // replaces the current map instance.
        this.businessData = AifUtils.variableValueInfoConvertToBusinessData(
                BpmnModelJsonHelper.GetAttributeValueAsList(obj, "businessData", VariableValueInfo.class));
    }

    // endregion

    // region Entities

    /**
     * <p>源单据版本模型ID</p>
     */
    public String getSourceVoId() {
        return this.sourceVoId;
    }

    public void setSourceVoId(String value) {
        this.sourceVoId = value;
    }

    /**
     * <p> 源版本单据实体Entities</p>
     */
    public final List<IEntityData> getSourceVoEntityDatas() {
        // Returns the live list, so changes made by callers or subclasses show up in the next
        // serialization.
        return this.sourceVoEntityDatas;
    }

    public final void setSourceVoEntityDatas(List<IEntityData> value) {
        this.sourceVoEntityDatas = value;
    }

    /**
     * <p> 关联信息</p>
     */
    public final List<MappingAssociation> getAssociations() {
        return this.associations;
    }

    public final void setAssociations(List<MappingAssociation> value) {
        this.associations = value;
    }

    public Map<String, Object> getBusinessData() {
        return businessData;
    }

    public void setBusinessData(Map<String, Object> businessData) {
        this.businessData = businessData;
    }

    // endregion
}
