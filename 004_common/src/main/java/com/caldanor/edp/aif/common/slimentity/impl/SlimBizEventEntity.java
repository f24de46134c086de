/*
 * JPA entity on the edpaifbizevent table describing a business event. It adds to
 * SlimMetadataEntity an enabled flag and six strings: router and agent component Ids, a VO Id, two
 * expression Ids and the router class type name. The flag starts true, and ResetBeforeLoadFrom
 * puts it back to true while nulling the strings, so after a reset these fields match a new
 * instance. ConvertToJsonObject extends the superclass object with each field under a same-named
 * key. LoadFromJsonObject reads the superclass part first, then reads the flag through the boolean
 * accessor and the rest as strings.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.slimentity.ISlimBizEventEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="edpaifbizevent")
public class SlimBizEventEntity extends SlimMetadataEntity implements ISlimBizEventEntity {
    /**
     * Primitive, so it can never be null; Java's default of false is replaced by true in the
     * constructor.
     */
    private boolean isEnabled;
    private String beEventRouterComponentId;
    private String bizEventAgentComponentId;
    private String voId;
    private String canDoExpressionId;
    private String bizFlowchartIdExpressionId;
    private String beEventRouterClassTypeName;

    public SlimBizEventEntity(){
        super();
        isEnabled=true;
    }

    @Override
    protected void ResetBeforeLoadFrom(){
        // Calling the superclass first clears inherited state along with these fields.
        super.ResetBeforeLoadFrom();

        beEventRouterComponentId=null;
        bizEventAgentComponentId=null;
        voId=null;
        canDoExpressionId=null;
        bizFlowchartIdExpressionId=null;
        beEventRouterClassTypeName=null;
        // True, not false, matching the constructor.
        isEnabled=true;
    }

    @Override
    public JsonObject ConvertToJsonObject(){
        JsonObject obj=super.ConvertToJsonObject();

        // Passed as a boolean and read back with GetAttributeValueAsBoolean; the key must stay the
        // same on both sides.
        BpmnModelJsonHelper.SetAttributeValue(obj,"isEnabled",isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj,"beEventRouterComponentId",beEventRouterComponentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"bizEventAgentComponentId",bizEventAgentComponentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"voId",voId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"canDoExpressionId",canDoExpressionId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"bizFlowchartIdExpressionId",bizFlowchartIdExpressionId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"beEventRouterClassTypeName",beEventRouterClassTypeName);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj){
        super.LoadFromJsonObject(obj);

        // Overwrites the true default with the value read under isEnabled, whatever the reset set.
        isEnabled=BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"isEnabled");
        // Each string field takes whatever the helper returns for its key, replacing any earlier
        // value.
        beEventRouterComponentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"beEventRouterComponentId");
        bizEventAgentComponentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"bizEventAgentComponentId");
        voId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"voId");
        canDoExpressionId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"canDoExpressionId");
        bizFlowchartIdExpressionId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"bizFlowchartIdExpressionId");
        beEventRouterClassTypeName=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"beEventRouterClassTypeName");
    }

    @Override
    public boolean getIsEnabled(){
        return isEnabled;
    }

    @Override
    public void setIsEnabled(boolean value){
        isEnabled= value;
    }

    /**
     * 能力路由组件Id
     * @return
     */
    @Override
    public String getBeEventRouterComponentId(){
        return beEventRouterComponentId;
    }

    @Override
    public void setBeEventRouterComponentId(String value){
        beEventRouterComponentId=value;
    }

    @Override
    public String getBizEventAgentComponentId(){
        return bizEventAgentComponentId;
    }

    @Override
    public void setBizEventAgentComponentId(String value){
        bizEventAgentComponentId=value;
    }

    @Override
    public String getVoId(){
        return voId;
    }

    @Override
    public void setVoId(String value){
        voId=value;
    }

    /**
     * 是否能够响应前端事件-表达式Id
     * @return
     */
    @Override
    public String getCanDoExpressionId(){
        return  canDoExpressionId;
    }

    @Override
    public void setCanDoExpressionId(String value){
        canDoExpressionId=value;
    }

    /**
     * 执行业务流Id-表达式Id
     * @return
     */
    @Override
    public String getBizFlowchartIdExpressionId(){
        return bizFlowchartIdExpressionId;
    }

    @Override
    public void setBizFlowchartIdExpressionId(String value){
        bizFlowchartIdExpressionId=value;
    }

    /**
     * beEventRouterClassTypeName
     * @return
     */
    @Override
    public String getBeEventRouterClassTypeName(){
        return beEventRouterClassTypeName;
    }

    @Override
    public void setBeEventRouterClassTypeName(String value){
        beEventRouterClassTypeName=value;
    }

}
