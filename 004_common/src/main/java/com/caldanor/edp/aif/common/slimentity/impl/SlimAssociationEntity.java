/*
 * JPA entity on the edpaifassociation table holding one association between a source record and a
 * target record. It adds six string fields to SlimEntity and carries them through a Gson
 * JsonObject. ConvertToJsonObject takes the object the superclass builds and adds each field under
 * a key of the same name. LoadFromJsonObject lets the superclass read its part first and then
 * reads the six keys back. ResetBeforeLoadFrom calls the superclass version and then clears all
 * six fields to null.
 */
package com.caldanor.edp.aif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.slimentity.ISlimAssociationEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="edpaifassociation")
public class SlimAssociationEntity extends SlimEntity implements ISlimAssociationEntity {
    private String srcBeMetadataId;
    private String tarBeMetadataId;
    private String srcTableName;
    private String srcDataId;
    private String tarTableName;
    private String tarDataId;

    @Override
    protected void ResetBeforeLoadFrom(){
        // Calling the superclass first resets inherited state too; dropping this call would leave
        // that state untouched.
        super.ResetBeforeLoadFrom();

        srcBeMetadataId=null;
        tarBeMetadataId=null;
        srcTableName=null;
        srcDataId=null;
        tarTableName=null;
        tarDataId=null;
    }

    @Override
    public JsonObject ConvertToJsonObject(){
        // Starting from the superclass object keeps its keys in the output; building a fresh
        // JsonObject here would lose them.
        JsonObject obj=super.ConvertToJsonObject();

        // Keys must match those read in LoadFromJsonObject exactly, or a converted object will not
        // load back.
        BpmnModelJsonHelper.SetAttributeValue(obj,"srcBeMetadataId",srcBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"tarBeMetadataId",tarBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"srcTableName",srcTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj,"srcDataId",srcDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"tarTableName",tarTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj,"tarDataId",tarDataId);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj){
        // The superclass reads its own keys before these fields.
        super.LoadFromJsonObject(obj);

        // Each field takes whatever the helper returns for its key, replacing any earlier value.
        srcBeMetadataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"srcBeMetadataId");
        tarBeMetadataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"tarBeMetadataId");
        srcTableName=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"srcTableName");
        srcDataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"srcDataId");
        tarTableName=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"tarTableName");
        tarDataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"tarDataId");
    }

    /**
     * 源业务实体元数据Id
     * @return
     */
    @Override
    public String getSrcBeMetadataId(){
        return  srcBeMetadataId;
    }

    @Override
    public void setSrcBeMetadataId(String value){
        srcBeMetadataId=value;
    }

    /**
     * 目标业务实体元数据Id
     * @return
     */
    @Override
    public String getTarBeMetadataId(){
        return tarBeMetadataId;
    }

    @Override
    public void setTarBeMetadataId(String value){
        tarBeMetadataId=value;
    }

    /**
     * 源表名称(编号)
     * @return
     */
    @Override
    public String getSrcTableName(){
        return srcTableName;
    }

    @Override
    public void setSrcTableName(String value){
        srcTableName=value;
    }

    /**
     * 源数据Id
     * @return
     */
    @Override
    public String getSrcDataId(){
        return srcDataId;
    }

    @Override
    public void setSrcDataId(String value){
        srcDataId=value;
    }

    /**
     * 目标表名称(编号)
     * @return
     */
    @Override
    public String getTarTableName(){
        return tarTableName;
    }

    @Override
    public void setTarTableName(String value){
        tarTableName=value;
    }

    /**
     * 目标数据Id
     * @return
     */
    @Override
    public String getTarDataId(){
        return tarDataId;
    }

    @Override
    public void setTarDataId(String value){
        tarDataId=value;
    }

}
