/*
 * Holds one log record as a JPA entity mapped to table edpaiflog: content, tracking tag, time,
 * level, class, method and log point names, many id strings, and a tag. logTime defaults to the
 * current time and logLevel to the name of AifLogLevel.NONE. ResetBeforeLoadFrom restores both
 * defaults and nulls the rest after the base reset. ConvertToJsonObject and LoadFromJsonObject
 * extend the base JSON form with one attribute per field, each under the field's own name, so the
 * two methods use matching keys. Only setLogLevel checks its argument.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.config.AifLogLevel;
import com.caldanor.edp.aif.common.entity.IAifLogEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.time.OffsetDateTime;

import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "edpaiflog")
public class AifLogEntity extends Entity implements IAifLogEntity {
    private String content;
    private String trackingTag;
    /**
     * Initialized to the instant the object is built, so a new record has a timestamp without any
     * call to setLogTime.
     */
    private OffsetDateTime logTime = OffsetDateTime.now();
    /**
     * Stored as the enum constant's name string rather than as the enum, so the field, the getter
     * and the JSON attribute all hold plain text such as NONE.
     */
    private String logLevel = AifLogLevel.NONE.name();
    private String suCode;
    /**
     * className, methodName and logPoint are plain strings that change only through their setters,
     * a reset or a load.
     */
    private String className;
    private String methodName;
    private String logPoint;
    /**
     * The id fields from here through tenantId are opaque strings; nothing in this class checks
     * their format or links one to another.
     */
    private String bizEventId;
    private String bifCpId;
    private String bifWpId;
    private String creationProcessId;
    private String writebackProcessId;
    private String processInstanceId;
    private String creationRuleId;
    private String writebackRuleId;
    private String ruleInstanceId;
    private String bizActionId;
    /**
     * threadId is a String, not a number, so callers convert any numeric thread id themselves.
     */
    private String threadId;
    private String sessionId;
    private String bizContextId;
    private String userId;
    private String tenantId;
    /**
     * Like every field except logTime and logLevel, tag starts null and returns to null on reset.
     */
    private String tag;

    /**
     * Mirrors the field initializers instead of nulling everything: logTime becomes the current
     * time at reset, and logLevel returns to NONE. Every other field declared here is nulled after
     * the base reset.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.content = null;
        this.trackingTag = null;
        this.logTime = OffsetDateTime.now();
        this.logLevel = AifLogLevel.NONE.name();
        this.suCode = null;
        this.className = null;
        this.methodName = null;
        this.logPoint = null;
        this.bizEventId = null;
        this.bifCpId = null;
        this.bifWpId = null;
        this.creationProcessId = null;
        this.writebackProcessId = null;
        this.processInstanceId = null;
        this.creationRuleId = null;
        this.writebackRuleId = null;
        this.ruleInstanceId = null;
        this.bizActionId = null;
        this.threadId = null;
        this.sessionId = null;
        this.bizContextId = null;
        this.userId = null;
        this.tenantId = null;
        this.tag = null;
    }

    /**
     * Adds one attribute per field to the base object, each keyed by the field's own name. logTime
     * is passed as an OffsetDateTime, so its text form is whatever BpmnModelJsonHelper produces.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "content", content);
        BpmnModelJsonHelper.SetAttributeValue(obj, "trackingTag", trackingTag);
        // logTime is the only non-string value written here; every other call passes a String
        // field.
        BpmnModelJsonHelper.SetAttributeValue(obj, "logTime", logTime);
        BpmnModelJsonHelper.SetAttributeValue(obj, "logLevel", logLevel);
        BpmnModelJsonHelper.SetAttributeValue(obj, "suCode", suCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "className", className);
        BpmnModelJsonHelper.SetAttributeValue(obj, "methodName", methodName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "logPoint", logPoint);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventId", bizEventId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bifCpId", bifCpId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bifWpId", bifWpId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationProcessId", creationProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "writebackProcessId", writebackProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "processInstanceId", processInstanceId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "writebackRuleId", writebackRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "ruleInstanceId", ruleInstanceId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionId", bizActionId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "threadId", threadId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sessionId", sessionId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizContextId", bizContextId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "userId", userId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tenantId", tenantId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tag", tag);
        return obj;
    }

    /**
     * Reads the same keys that ConvertToJsonObject writes, after the base load. logTime goes
     * through GetAttributeValueAsDateTime, so the reset's default time is replaced by whatever
     * that call returns for the key. logLevel is assigned directly and skips the
     * AifLogLevel.valueOf check that setLogLevel applies, so a stored name is kept exactly as
     * read.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.content = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "content");
        this.trackingTag = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "trackingTag");
        this.logTime = BpmnModelJsonHelper.GetAttributeValueAsDateTime(obj, "logTime");
        this.logLevel = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "logLevel");
        this.suCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "suCode");
        this.className = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "className");
        this.methodName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "methodName");
        this.logPoint = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "logPoint");
        this.bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventId");
        this.bifCpId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bifCpId");
        this.bifWpId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bifWpId");
        this.creationProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationProcessId");
        this.writebackProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "writebackProcessId");
        this.processInstanceId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "processInstanceId");
        this.creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
        this.writebackRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "writebackRuleId");
        this.ruleInstanceId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "ruleInstanceId");
        this.bizActionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizActionId");
        this.threadId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "threadId");
        this.sessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sessionId");
        this.bizContextId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizContextId");
        this.userId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "userId");
        this.tenantId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tenantId");
        this.tag = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tag");
    }

    /**
     * getContent and setContent are direct field access; content is null until it is set or
     * loaded.
     */
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getTrackingTag() {
        return trackingTag;
    }

    @Override
    public void setTrackingTag(String trackingTag) {
        this.trackingTag = trackingTag;
    }

    /**
     * Returns the construction or reset time until setLogTime or a load replaces it; setLogTime
     * stores its argument unchanged, including null.
     */
    @Override
    public OffsetDateTime getLogTime() {
        return logTime;
    }

    @Override
    public void setLogTime(OffsetDateTime logTime) {
        this.logTime = logTime;
    }

    @Override
    public String getLogLevel() {
        return logLevel;
    }

    /**
     * Validates through AifLogLevel.valueOf, which matches exact constant names.
     * setLogLevel("NONE") stores "NONE". "none" or any unknown name throws
     * IllegalArgumentException, and null throws NullPointerException; in every failing case the
     * field keeps its previous value.
     */
    @Override
    public void setLogLevel(String logLevel) {
        this.logLevel = AifLogLevel.valueOf(logLevel).name();
    }

    /**
     * Every remaining setter through setTag stores its argument as given with no check, so null
     * and empty strings go straight into the field.
     */
    @Override
    public String getSuCode() {
        return suCode;
    }

    @Override
    public void setSuCode(String suCode) {
        this.suCode = suCode;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public String getMethodName() {
        return methodName;
    }

    @Override
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public String getLogPoint() {
        return logPoint;
    }

    @Override
    public void setLogPoint(String logPoint) {
        this.logPoint = logPoint;
    }

    @Override
    public String getBizEventId() {
        return bizEventId;
    }

    @Override
    public void setBizEventId(String bizEventId) {
        this.bizEventId = bizEventId;
    }

    @Override
    public String getBifCpId() {
        return bifCpId;
    }

    @Override
    public void setBifCpId(String bifCpId) {
        this.bifCpId = bifCpId;
    }

    @Override
    public String getBifWpId() {
        return bifWpId;
    }

    @Override
    public void setBifWpId(String bifWpId) {
        this.bifWpId = bifWpId;
    }

    @Override
    public String getCreationProcessId() {
        return creationProcessId;
    }

    @Override
    public void setCreationProcessId(String creationProcessId) {
        this.creationProcessId = creationProcessId;
    }

    @Override
    public String getWritebackProcessId() {
        return writebackProcessId;
    }

    /**
     * writebackProcessId and writebackRuleId are independent fields; setting one leaves the other
     * unchanged.
     */
    @Override
    public void setWritebackProcessId(String writebackProcessId) {
        this.writebackProcessId = writebackProcessId;
    }

    @Override
    public String getProcessInstanceId() {
        return processInstanceId;
    }

    @Override
    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    @Override
    public String getCreationRuleId() {
        return creationRuleId;
    }

    @Override
    public void setCreationRuleId(String creationRuleId) {
        this.creationRuleId = creationRuleId;
    }

    @Override
    public String getWritebackRuleId() {
        return writebackRuleId;
    }

    @Override
    public void setWritebackRuleId(String writebackRuleId) {
        this.writebackRuleId = writebackRuleId;
    }

    @Override
    public String getRuleInstanceId() {
        return ruleInstanceId;
    }

    @Override
    public void setRuleInstanceId(String ruleInstanceId) {
        this.ruleInstanceId = ruleInstanceId;
    }

    @Override
    public String getBizActionId() {
        return bizActionId;
    }

    @Override
    public void setBizActionId(String bizActionId) {
        this.bizActionId = bizActionId;
    }

    @Override
    public String getThreadId() {
        return threadId;
    }

    @Override
    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getBizContextId() {
        return bizContextId;
    }

    @Override
    public void setBizContextId(String bizContextId) {
        this.bizContextId = bizContextId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getTenantId() {
        return tenantId;
    }

    @Override
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public String getTag() {
        return tag;
    }

    /**
     * A plain store with no check, unlike setLogLevel; the value is written and read under the
     * JSON key tag.
     */
    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
