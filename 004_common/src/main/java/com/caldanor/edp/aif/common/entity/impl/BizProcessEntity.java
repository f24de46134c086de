/*
 * Abstract mapped superclass for process entities that stores a business event, a business action,
 * an enabled flag and a call type name. callType holds the name of a CallType constant. It starts
 * as SYNC both at construction and after a reset, so a reset instance matches a fresh one. The
 * setter validates the name through the enum, while JSON loading stores whatever string it reads.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.CallType;
import com.caldanor.edp.aif.common.entity.IBizProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 * 业务流程(创建和调整) 抽象实体类
 */
@MappedSuperclass
public abstract class BizProcessEntity extends P2PMetadataEntity implements IBizProcessEntity {

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.bizEventId = null;
        this.bizActionId = null;
        // false and SYNC mirror the field initializers further down.
        this.isEnabled = false;
        this.callType = CallType.SYNC.name();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventId", bizEventId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionId", bizActionId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj, "callType", callType);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventId");
        this.bizActionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizActionId");
        this.isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
        // Unlike setCallType, this stores the string as read without passing it through
        // CallType.valueOf.
        this.callType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "callType");
    }

    /**
     * 业务事件标识
     */
    private String bizEventId;

    @Override
    public String getBizEventId() {
        return this.bizEventId;
    }


    @Override
    public void setBizEventId(String value) {
        this.bizEventId = value;
    }

    /**
     * 业务动作标识
     */
    private String bizActionId;

    @Override
    public String getBizActionId() {
        return this.bizActionId;
    }


    @Override
    public void setBizActionId(String value) {
        this.bizActionId = value;
    }

    /**
     * 是否启用
     */
    private boolean isEnabled;

    @Override
    public boolean getIsEnabled() {
        return this.isEnabled;
    }


    @Override
    public void setIsEnabled(boolean value) {
        this.isEnabled = value;
    }

    /**
     * 调用类型
     */
    private String callType = CallType.SYNC.name();

    @Override
    public String getCallType() {
        return callType;
    }

    @Override
    public void setCallType(String callType) {
        // CallType.valueOf throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException for null, and the field is left unchanged in both cases. For
        // example, "SYNC" is stored as "SYNC", while "sync" fails because enum names are matched
        // exactly.
        this.callType = CallType.valueOf(callType).name();
    }
}
