/*
 * Holds the string settings that a bill writeback process adds on top of
 * AbstractBillProcessEntity: a writeback rule ID, a writeback process class ID, and two parallel
 * sets of root, parent, ID-path and ID values, one for a VO proxy node and one for its metadata.
 * Each value moves between a Gson JsonObject and the entity through LoadFromJsonObject and
 * ConvertToJsonObject, where every JSON key equals its field name. ResetBeforeLoadFrom sets all
 * ten fields back to null. In all three methods the superclass handles its own fields first.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IBillWritebackProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 * As a JPA mapped superclass it has no table of its own; its fields become columns in the table of
 * each concrete entity subclass.
 */
@MappedSuperclass
public abstract class AbstractBillWritebackProcessEntity extends AbstractBillProcessEntity implements IBillWritebackProcessEntity {
    /**
     * The fields come in two parallel groups: the metadata root ID, parent ID and ID path with
     * upBillVoProxyMetadataId, and the node root ID, parent ID and ID path with upBillVoProxyId.
     * Any new field must be added to reset, convert and load alike, or the JSON round trip will
     * drop it.
     */
    private String upBillVoProxyMetadataRootId;//VO代理节点元数据根节点ID
    private String upBillVoProxyMetadataParentId;//VO代理节点元数据父节点ID
    private String upBillVoProxyMetadataIdPath;//VO代理节点元数据IDPath
    private String upBillVoProxyRootId;//VO代理节点根节点ID
    private String upBillVoProxyParentId;//VO代理节点父节点ID
    private String upBillVoProxyIdPath;//VO代理节点IDPath
    private String upBillVoProxyMetadataId;//VO代理节点VO元数据ID
    private String upBillVoProxyId;//VO代理节点节点ID
    private String writebackRuleId;//回写规则ID
    private String writebackProcessId;//回写处理类ID



    /**
     * Calls the superclass first so inherited fields are cleared too, then nulls all ten fields
     * declared here, so no value from an earlier load is left behind.
     */
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        writebackRuleId = null;
        writebackProcessId = null;
        upBillVoProxyMetadataId = null;
        upBillVoProxyId = null;
        upBillVoProxyMetadataRootId = null;
        upBillVoProxyMetadataParentId = null;
        upBillVoProxyMetadataIdPath = null;
        upBillVoProxyRootId = null;
        upBillVoProxyParentId = null;
        upBillVoProxyIdPath = null;
    }


    /**
     * Builds on the object returned by the superclass, so the result holds the inherited
     * attributes plus the ten keys written here. Null fields are passed through unchanged, and
     * BpmnModelJsonHelper decides how they appear.
     */
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "writebackRuleId", writebackRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "writebackProcessId", writebackProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyMetadataId", upBillVoProxyMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyId", upBillVoProxyId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyMetadataRootId", upBillVoProxyMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyMetadataParentId", upBillVoProxyMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyMetadataIdPath", upBillVoProxyMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyRootId", upBillVoProxyRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyParentId", upBillVoProxyParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoProxyIdPath", upBillVoProxyIdPath);
        return obj;
    }


    /**
     * Reads the same ten keys that ConvertToJsonObject writes, so an entity that is converted and
     * then loaded back carries the same string values. Renaming a key on one side only breaks the
     * round trip for that field.
     */
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        writebackRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "writebackRuleId");
        writebackProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "writebackProcessId");
        upBillVoProxyMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyMetadataId");
        upBillVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyId");
        upBillVoProxyMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyMetadataRootId");
        upBillVoProxyMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyMetadataParentId");
        upBillVoProxyMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyMetadataIdPath");
        upBillVoProxyRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyRootId");
        upBillVoProxyParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyParentId");
        upBillVoProxyIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoProxyIdPath");
    }

    /**
     * The accessors below read and write the fields directly with no checks, so null and empty
     * strings are stored as given.
     */
    @Override
    public String getUpBillVoProxyMetadataId() {
        return upBillVoProxyMetadataId;
    }

    @Override
    public void setUpBillVoProxyMetadataId(String upBillVoProxyMetadataId) {
        this.upBillVoProxyMetadataId = upBillVoProxyMetadataId;
    }

    @Override
    public String getUpBillVoProxyId() {
        return upBillVoProxyId;
    }

    @Override
    public void setUpBillVoProxyId(String upBillVoProxyId) {
        this.upBillVoProxyId = upBillVoProxyId;
    }

    @Override
    public String getWritebackRuleId() {
        return writebackRuleId;
    }


    public void setWritebackRuleId(String writebackRuleId) {
        this.writebackRuleId = writebackRuleId;
    }

    @Override
    public String getWritebackProcessId() {
        return writebackProcessId;
    }

    @Override
    public void setWritebackProcessId(String writebackProcessId) {
        this.writebackProcessId = writebackProcessId;
    }

    /**
     * The root, parent and ID-path values below are independent; no setter keeps a path consistent
     * with its root or parent IDs.
     */
    @Override
    public String getUpBillVoProxyMetadataRootId() {
        return upBillVoProxyMetadataRootId;
    }

    @Override
    public void setUpBillVoProxyMetadataRootId(String upBillVoProxyMetadataRootId) {
        this.upBillVoProxyMetadataRootId = upBillVoProxyMetadataRootId;
    }

    @Override
    public String getUpBillVoProxyMetadataParentId() {
        return upBillVoProxyMetadataParentId;
    }

    @Override
    public void setUpBillVoProxyMetadataParentId(String upBillVoProxyMetadataParentId) {
        this.upBillVoProxyMetadataParentId = upBillVoProxyMetadataParentId;
    }

    @Override
    public String getUpBillVoProxyMetadataIdPath() {
        return upBillVoProxyMetadataIdPath;
    }

    @Override
    public void setUpBillVoProxyMetadataIdPath(String upBillVoProxyMetadataIdPath) {
        this.upBillVoProxyMetadataIdPath = upBillVoProxyMetadataIdPath;
    }

    @Override
    public String getUpBillVoProxyRootId() {
        return upBillVoProxyRootId;
    }

    @Override
    public void setUpBillVoProxyRootId(String upBillVoProxyRootId) {
        this.upBillVoProxyRootId = upBillVoProxyRootId;
    }

    @Override
    public String getUpBillVoProxyParentId() {
        return upBillVoProxyParentId;
    }

    @Override
    public void setUpBillVoProxyParentId(String upBillVoProxyParentId) {
        this.upBillVoProxyParentId = upBillVoProxyParentId;
    }

    @Override
    public String getUpBillVoProxyIdPath() {
        return upBillVoProxyIdPath;
    }

    @Override
    public void setUpBillVoProxyIdPath(String upBillVoProxyIdPath) {
        this.upBillVoProxyIdPath = upBillVoProxyIdPath;
    }
}
