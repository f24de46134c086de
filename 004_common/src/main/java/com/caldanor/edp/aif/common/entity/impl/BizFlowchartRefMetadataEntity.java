/*
 * Mapped superclass that adds both ends of a flowchart reference. It holds the app code,
 * business-domain code and business-object id of the referenced item, and the same three values
 * for the flowchart itself. It adds storage only. Each hook runs the parent's version first and
 * then handles its six fields in a fixed order, so the JSON carries Entity's keys, then the two
 * reference ids, then these six.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IBizFlowchartRefMetadataEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 * 业务流程元数据引用抽象实体类
 */
@MappedSuperclass
public class BizFlowchartRefMetadataEntity extends BizFlowchartRefEntity implements IBizFlowchartRefMetadataEntity {

    /**
     * 引用构件编号
     */
    private String refAppCode;

    /**
     * 引用业务领域编号
     */
    private String refSuCode;

    /**
     * 引用业务对象编号
     */
    private String refBoId;

    /**
     * 流程构件编号
     */
    private String bizFlowchartAppCode;

    /**
     * 流程业务领域编号
     */
    private String bizFlowchartSuCode;

    /**
     * 流程业务对象编号
     */
    private String bizFlowchartBoId;

    /**
     * 加载数据前重置数据
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        // Each field this class adds is nulled after the parent's reset, so the six codes, the two
        // reference ids and the base audit fields are all empty after this hook.
        super.ResetBeforeLoadFrom();
        refAppCode = null;
        refSuCode = null;
        refBoId = null;
        bizFlowchartAppCode = null;
        bizFlowchartSuCode = null;
        bizFlowchartBoId = null;
    }

    /**
     * 将实体数据转换为json对象
     *
     * @return
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The ref* keys describe the referenced side and the bizFlowchart* keys describe the
        // flowchart side. If a pair is swapped here but not in LoadFromJsonObject, the two ends
        // are silently exchanged on reload.
        BpmnModelJsonHelper.SetAttributeValue(obj, "refAppCode", refAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "refSuCode", refSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "refBoId", refBoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartAppCode", bizFlowchartAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartSuCode", bizFlowchartSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartBoId", bizFlowchartBoId);

        return obj;
    }

    /**
     * 将json对象数据，包括json数组节点对其属性进行赋值
     *
     * @param obj
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Each value is read as a string under the same key it was written with. The order of
        // these reads does not matter, since none depends on another.
        refAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "refAppCode");
        refSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "refSuCode");
        refBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "refBoId");
        bizFlowchartAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartAppCode");
        bizFlowchartSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartSuCode");
        bizFlowchartBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartBoId");
    }

    /**
     * The accessors below are plain field reads and writes with no checks, so any of the six codes
     * may be set to null.
     */
    @Override
    public String getRefAppCode() {
        return refAppCode;
    }


    @Override
    public void setRefAppCode(String value) {
        this.refAppCode = value;
    }

    @Override
    public String getRefSuCode() {
        return refSuCode;
    }


    @Override
    public void setRefSuCode(String value) {
        this.refSuCode = value;
    }

    @Override
    public String getRefBoId() {
        return refBoId;
    }


    @Override
    public void setRefBoId(String value) {
        this.refBoId = value;
    }

    @Override
    public String getBizFlowchartAppCode() {
        return bizFlowchartAppCode;
    }


    @Override
    public void setBizFlowchartAppCode(String value) {
        this.bizFlowchartAppCode = value;
    }

    @Override
    public String getBizFlowchartSuCode() {
        return bizFlowchartSuCode;
    }


    @Override
    public void setBizFlowchartSuCode(String value) {
        this.bizFlowchartSuCode = value;
    }

    @Override
    public String getBizFlowchartBoId() {
        return bizFlowchartBoId;
    }


    @Override
    public void setBizFlowchartBoId(String value) {
        this.bizFlowchartBoId = value;
    }

}
