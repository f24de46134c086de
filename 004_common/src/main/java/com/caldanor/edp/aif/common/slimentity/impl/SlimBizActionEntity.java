/*
 * JPA entity on the edpaifbizaction table describing a business action, adding a type, an agent
 * component Id, a VO Id and an agent class type name to SlimMetadataEntity. The type is held as
 * the name string of a BizActionType constant: the constructor and ResetBeforeLoadFrom put in
 * DEFAULT's name, and the setter passes values through BizActionType.valueOf. JSON conversion
 * follows the superclass-first pattern, with each field under a same-named key.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.BizActionType;
import com.caldanor.edp.aif.common.slimentity.ISlimBizActionEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="edpaifbizaction")
public class SlimBizActionEntity extends SlimMetadataEntity implements ISlimBizActionEntity {
    private String bizActionType;
    private String bizActionAgentComponentId;
    private String voId;
    private String bizActionAgentClassTypeName;

    public SlimBizActionEntity(){
        super();
        // Gives a new instance a valid type before any setter or load runs.
        bizActionType= BizActionType.DEFAULT.name();
    }

    @Override
    protected void ResetBeforeLoadFrom(){
        super.ResetBeforeLoadFrom();

        // Unlike the other fields, the type returns to DEFAULT's name rather than null.
        bizActionType= BizActionType.DEFAULT.name();
        bizActionAgentComponentId=null;
        voId=null;
        bizActionAgentClassTypeName=null;
    }

    @Override
    public JsonObject ConvertToJsonObject(){
        JsonObject obj=super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj,"bizActionType",bizActionType);
        BpmnModelJsonHelper.SetAttributeValue(obj,"bizActionAgentComponentId",bizActionAgentComponentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"voId",voId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"bizActionAgentClassTypeName",bizActionAgentClassTypeName);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj){
        super.LoadFromJsonObject(obj);

        // Assigned directly rather than through setBizActionType, so the loaded string is not
        // passed through valueOf.
        bizActionType= BpmnModelJsonHelper.GetAttributeValueAsString(obj,"bizActionType");
        bizActionAgentComponentId= BpmnModelJsonHelper.GetAttributeValueAsString(obj,"bizActionAgentComponentId");
        voId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"voId");
        bizActionAgentClassTypeName=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"bizActionAgentClassTypeName");
    }

    /**
     * 业务行动类型
     * @return
     */
    @Override
    public String getBizActionType(){
        return bizActionType;
    }

    @Override
    public void setBizActionType(String value){
        // valueOf needs an exact, case-sensitive constant name: setBizActionType("DEFAULT") stores
        // "DEFAULT", an unknown name throws IllegalArgumentException, and null throws
        // NullPointerException.
        bizActionType= BizActionType.valueOf(value).name();
    }

    /**
     * 业务行动代理组件Id
     * @return
     */
    @Override
    public String getBizActionAgentComponentId(){
        return bizActionAgentComponentId;
    }

    @Override
    public void setBizActionAgentComponentId(String value){
        bizActionAgentComponentId=value;
    }

    @Override
    public String getVoId(){
        return  voId;
    }

    @Override
    public void setVoId(String value){
        voId=value;
    }

    /**
     * 业务行动代理类型名称
     * @return
     */
    @Override
    public String getBizActionAgentClassTypeName(){
        return bizActionAgentClassTypeName;
    }

    @Override
    public void setBizActionAgentClassTypeName(String value){
        bizActionAgentClassTypeName=value;
    }
}
