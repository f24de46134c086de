/*
 * Pairs a data id with a mapping unit id and converts the pair to and from a Gson JsonObject under
 * the keys dataId and mappingUnitId, after the base class has handled its own attributes.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class MappingConfigInfo extends JsonConvertableImpl {
    //region 属性
    private String dataId;
    private String mappingUnitId;
    //endregion

    //region 构造
    public MappingConfigInfo() {
        super();
    }
    //endregion

    //region 序列化
    @Override
    protected void ResetBeforeLoadFrom() {
        // Both fields go back to null after the base reset, which matches a newly constructed
        // instance.
        super.ResetBeforeLoadFrom();
        dataId = null;
        mappingUnitId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // The base object is extended, not replaced. The keys written here must match those read
        // in LoadFromJsonObject.
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "dataId", dataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingUnitId", mappingUnitId);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        dataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "dataId");
        mappingUnitId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingUnitId");
    }
    //endregion

    //region Get/Set
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getMappingUnitId() {
        return mappingUnitId;
    }

    public void setMappingUnitId(String mappingUnitId) {
        this.mappingUnitId = mappingUnitId;
    }
    //endregion
}
