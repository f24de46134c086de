/*
 * Holds the arguments for running one writeback rule over RPC: the rule id, the source VO id, the
 * target VO function session id, the source VO entity strings and a list of MappingAssociation. It
 * converts to and from a Gson JsonObject with one attribute per field. ConvertToJsonObject and
 * LoadFromJsonObject must therefore agree on every attribute name and format.
 */
package com.caldanor.edp.aif.runtime.rpc;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.MappingAssociation;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class RpcWritebackRuleExecutorArgs extends JsonConvertableImpl
{
    private String writebackRuleId;
    private String sourceVoId;
    private List<String> sourceVoEntities;
    /**
     * This uses the same element type that RpcCreationMappingResult.getAssociations returns. A
     * list from a creation mapping result can therefore be passed to setAssociations as is.
     */
    private List<MappingAssociation> associations;
    private String targetVoFuncSessionId;

    /**
     * Both lists start empty and the three ids start null. ResetBeforeLoadFrom restores this same
     * state.
     */
    public RpcWritebackRuleExecutorArgs() {
        sourceVoEntities=new ArrayList<>();
        associations = new ArrayList<>();
    }

    public String getWritebackRuleId() {
        return writebackRuleId;
    }

    public void setWritebackRuleId(String writebackRuleId) {
        this.writebackRuleId = writebackRuleId;
    }

    public String getSourceVoId() {
        return sourceVoId;
    }

    public void setSourceVoId(String value) {
        sourceVoId = value;
    }

    public String getTargetVoFuncSessionId() {
        return targetVoFuncSessionId;
    }

    public void setTargetVoFuncSessionId(String value) {
        targetVoFuncSessionId = value;
    }

    public List<String> getSourceVoEntities() {
        return sourceVoEntities;
    }

    public void setSourceVoEntities(List<String> sourceVoEntities) {
        this.sourceVoEntities = sourceVoEntities;
    }


    public final List<MappingAssociation> getAssociations() {
        return associations;
    }

    public final void setAssociations(List<MappingAssociation> value) {
        associations = value;
    }

    //region Json配置
    /** 
     为LoadFrom操作清空内存对象所有数据
     
    */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        writebackRuleId = null;
        sourceVoId = null;
        targetVoFuncSessionId = null;
        sourceVoEntities = new ArrayList<>();
        // New list instances are assigned rather than cleared, so any list the caller obtained
        // earlier from a getter keeps its contents.
        associations = new ArrayList<>();
    }

    /** 
     节点内容序列化
     
    */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "writebackRuleId", writebackRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", sourceVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoFuncSessionId", targetVoFuncSessionId);
        // sourceVoEntities uses the StringListToJson form, the same as
        // RpcCreationRuleExecutorArgs. The load side must keep the matching
        // GetAttributeValueAsString plus StringListFromJson pairing.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoEntities", BpmnModelJsonHelper.StringListToJson(sourceVoEntities));
        // The associations are passed as a list of objects. LoadFromJsonObject names
        // MappingAssociation as the element class, so what is written here must read back as that
        // class.
        BpmnModelJsonHelper.SetAttributeValue(obj, "associations", associations);
        return obj;
    }


    /** 
     节点内容反序列化
     
     @param obj Json对象
    */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        writebackRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "writebackRuleId");
        sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");
        targetVoFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoFuncSessionId");
        sourceVoEntities = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoEntities"));
        associations = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "associations", MappingAssociation.class);
    }
    //endregion
}
