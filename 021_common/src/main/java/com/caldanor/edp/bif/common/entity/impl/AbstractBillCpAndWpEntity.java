/*
 * Base JPA mapped superclass holding the fields shared by bill creation and writeback process
 * definitions: code, name, persistence version, parent, upstream and downstream VO ids, the
 * system-built and creation-process flags, and origin and root ids. Its three lifecycle methods
 * each call the superclass version first and then handle the same ten fields, so reset, JSON
 * export and JSON import stay in step. A field added here needs a line in all three methods, or it
 * will be left out of serialization or keep stale data across loads.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.impl.Entity;
import com.caldanor.edp.bif.common.entity.IBillCpAndWpEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 * 单据生单与回写处理定义抽象类
 */

@MappedSuperclass
public abstract class AbstractBillCpAndWpEntity extends Entity implements IBillCpAndWpEntity {

    private String code;

    private String name;

    private String persistenceVersion;

    private String parentId;

    private String upBillVoId;

    private String downBillVoId;

    /**
     * Both flag fields start as false, and ResetBeforeLoadFrom sets them back to that same
     * default.
     */
    private boolean sysInit = false;

    /**
     * Written under the key isCreationProcess and read back with the boolean helper.
     */
    private boolean isCreationProcess = false;

    private String originId;

    private String rootId;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.code = null;
        this.name = null;
        this.persistenceVersion = null;
        this.parentId = null;
        this.upBillVoId = null;
        this.downBillVoId = null;
        this.sysInit = false;
        this.isCreationProcess = false;
        this.originId = null;
        this.rootId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj,"code",this.code);
        BpmnModelJsonHelper.SetAttributeValue(obj,"name",this.name);
        BpmnModelJsonHelper.SetAttributeValue(obj,"persistenceVersion",this.persistenceVersion);
        BpmnModelJsonHelper.SetAttributeValue(obj,"parentId",this.parentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoId",this.upBillVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoId",this.downBillVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sysInit",this.sysInit);
        BpmnModelJsonHelper.SetAttributeValue(obj,"isCreationProcess",this.isCreationProcess);
        BpmnModelJsonHelper.SetAttributeValue(obj,"originId",this.originId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"rootId",this.rootId);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.code = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"code");
        this.name = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"name");
        this.persistenceVersion = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"persistenceVersion");
        this.parentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"parentId");
        this.upBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoId");
        this.downBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoId");
        this.sysInit = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"sysInit");
        this.isCreationProcess = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"isCreationProcess");
        this.originId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"originId");
        this.rootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"rootId");
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public void setCode(String value) {
        this.code = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String value) {
        this.name = value;
    }

    @Override
    public String getPersistenceVersion() {
        return this.persistenceVersion;
    }

    @Override
    public void setPersistenceVersion(String value) {
        this.persistenceVersion = value;
    }

    @Override
    public String getParentId() {
        return this.parentId;
    }

    @Override
    public void setParentId(String value) {
        this.parentId = value;
    }

    @Override
    public String getUpBillVoId() {
        return this.upBillVoId;
    }

    @Override
    public void setUpBillVoId(String value) {
        this.upBillVoId = value;
    }

    @Override
    public String getDownBillVoId() {
        return this.downBillVoId;
    }

    @Override
    public void setDownBillVoId(String value) {
        this.downBillVoId = value;
    }

    @Override
    public boolean getSysInit() {
        return this.sysInit;
    }

    @Override
    public void setSysInit(boolean value) {
        this.sysInit = value;
    }

    @Override
    public boolean getIsCreationProcess() {
        return this.isCreationProcess;
    }

    @Override
    public void setIsCreationProcess(boolean value) {
        this.isCreationProcess = value;
    }

    @Override
    public String getOriginId() {
        return this.originId;
    }

    @Override
    public void setOriginId(String value) {
        this.originId = value;
    }

    @Override
    public String getRootId() {
        return this.rootId;
    }

    @Override
    public void setRootId(String value) {
        this.rootId = value;
    }
}
