/*
 * Base JPA mapped superclass for bill creation process definitions. On top of
 * AbstractBillProcessEntity it adds the pull and push support flags, the creation rule and
 * creation process ids, and eight ids describing the downstream bill VO proxy and its metadata: an
 * own id, root, parent and id path for each. Reset, JSON export and JSON import each call the
 * superclass first and then cover all twelve fields here, using keys equal to the field names.
 * Adding a field means updating all three methods as well as adding its accessor pair.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IBillCreationProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 * 单据生单处理定义抽象类
 */

@MappedSuperclass
public abstract class AbstractBillCreationProcessEntity extends AbstractBillProcessEntity implements IBillCreationProcessEntity {

    
    /**
     * Metadata-side ids of the downstream VO proxy (root, parent and id path), alongside the
     * metadata id declared further down.
     */
    private String downBillVoProxyMetadataRootId;

    private String downBillVoProxyMetadataParId;

    private String downBillVoProxyMetadataIdPath;

    /**
     * Instance-side counterparts of the three metadata ids above, paired with downBillVoProxyId.
     */
    private String downBillVoProxyRootId;

    private String downBillVoProxyParentId;

    private String downBillVoProxyIdPath;

    private String downBillVoProxyMetadataId;

    private String downBillVoProxyId;


    /**
     * These primitive flags default to false, which is also the value ResetBeforeLoadFrom
     * restores.
     */
    private boolean isSupportPull;

    private boolean isSupportPush;

    private String creationRuleId;

    private String creationProcessId;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.isSupportPull = false;
        this.isSupportPush = false;
        this.creationRuleId = null;
        this.creationProcessId = null;
        this.downBillVoProxyMetadataId = null;
        this.downBillVoProxyId = null;
        this.downBillVoProxyMetadataRootId = null;
        this.downBillVoProxyMetadataParId = null;
        this.downBillVoProxyMetadataIdPath = null;
        this.downBillVoProxyRootId = null;
        this.downBillVoProxyParentId = null;
        this.downBillVoProxyIdPath = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj,"isSupportPull",this.isSupportPull);
        BpmnModelJsonHelper.SetAttributeValue(obj,"isSupportPush",this.isSupportPush);
        BpmnModelJsonHelper.SetAttributeValue(obj,"creationRuleId",this.creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"creationProcessId",this.creationProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyMetadataId",this.downBillVoProxyMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyId",this.downBillVoProxyId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyMetadataRootId",this.downBillVoProxyMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyMetadataParId",this.downBillVoProxyMetadataParId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyMetadataIdPath",this.downBillVoProxyMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyRootId",this.downBillVoProxyRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyParentId",this.downBillVoProxyParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoProxyIdPath",this.downBillVoProxyIdPath);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.isSupportPull = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"isSupportPull");
        this.isSupportPush = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"isSupportPush");
        this.creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"creationRuleId");
        this.creationProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"creationProcessId");
        this.downBillVoProxyMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyMetadataId");
        this.downBillVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyId");
        this.downBillVoProxyMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyMetadataRootId");
        this.downBillVoProxyMetadataParId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyMetadataParId");
        this.downBillVoProxyMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyMetadataIdPath");
        this.downBillVoProxyRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyRootId");
        this.downBillVoProxyParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyParentId");
        this.downBillVoProxyIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoProxyIdPath");
    }

    @Override
    public String getDownBillVoProxyMetadataId() {
        return downBillVoProxyMetadataId;
    }

    @Override
    public void setDownBillVoProxyMetadataId(String value) {
        downBillVoProxyMetadataId = value;
    }

    @Override
    public String getDownBillVoProxyId() {
        return downBillVoProxyId;
    }

    @Override
    public void setDownBillVoProxyId(String value) {
        downBillVoProxyId = value;
    }

    @Override
    public boolean getIsSupportPull() {
        return isSupportPull;
    }

    @Override
    public void setIsSupportPull(boolean value) {
        isSupportPull = value;
    }

    @Override
    public boolean getIsSupportPush() {
        return isSupportPush;
    }


    @Override
    public void setIsSupportPush(boolean value) {
        isSupportPush = value;
    }

    @Override
    public String getCreationRuleId() {
        return creationRuleId;
    }

    @Override
    public void setCreationRuleId(String value) {
        creationRuleId = value;
    }

    @Override
    public String getCreationProcessId() {
        return creationProcessId;
    }

    @Override
    public void setCreationProcessId(String value) {
        creationProcessId = value;
    }

    @Override
    public String getDownBillVoProxyMetadataRootId() {
        return downBillVoProxyMetadataRootId;
    }

    @Override
    public void setDownBillVoProxyMetadataRootId(String downBillVoProxyMetadataRootId) {
        this.downBillVoProxyMetadataRootId = downBillVoProxyMetadataRootId;
    }

    @Override
    public String getDownBillVoProxyMetadataParId() {
        return downBillVoProxyMetadataParId;
    }

    @Override
    public void setDownBillVoProxyMetadataParId(String downBillVoProxyMetadataParId) {
        this.downBillVoProxyMetadataParId = downBillVoProxyMetadataParId;
    }

    @Override
    public String getDownBillVoProxyMetadataIdPath() {
        return downBillVoProxyMetadataIdPath;
    }

    @Override
    public void setDownBillVoProxyMetadataIdPath(String downBillVoProxyMetadataIdPath) {
        this.downBillVoProxyMetadataIdPath = downBillVoProxyMetadataIdPath;
    }

    @Override
    public String getDownBillVoProxyRootId() {
        return downBillVoProxyRootId;
    }

    @Override
    public void setDownBillVoProxyRootId(String downBillVoProxyRootId) {
        this.downBillVoProxyRootId = downBillVoProxyRootId;
    }

    @Override
    public String getDownBillVoProxyParentId() {
        return downBillVoProxyParentId;
    }

    @Override
    public void setDownBillVoProxyParentId(String downBillVoProxyParentId) {
        this.downBillVoProxyParentId = downBillVoProxyParentId;
    }

    /**
     * The id path is stored as a single string exactly as given; nothing here splits or checks it.
     */
    @Override
    public String getDownBillVoProxyIdPath() {
        return downBillVoProxyIdPath;
    }

    @Override
    public void setDownBillVoProxyIdPath(String downBillVoProxyIdPath) {
        this.downBillVoProxyIdPath = downBillVoProxyIdPath;
    }
}
