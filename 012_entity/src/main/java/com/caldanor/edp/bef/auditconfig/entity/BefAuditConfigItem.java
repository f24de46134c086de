/*
 * Describes one audit rule of a configuration as a JPA entity on table GspBefAuditConfigItem,
 * linked to its parent through the parentId string. Audit type, event, VO action and BE are each
 * kept as a transient info object plus an Id string, and only the Id reaches its column; the two
 * are independent fields. Audit fields and message are stored whole, converted to and from a
 * column by their converter classes, while extendInfo is never stored and content is stored but
 * hidden from JSON. Getters of object-valued fields create empty instances on first read instead
 * of returning null.
 */
package com.caldanor.edp.bef.auditconfig.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditEventInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditExtendInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditMessageInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditTypeInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.VoActionInfo;
import com.caldanor.edp.bef.auditconfig.entity.json.converter.AuditFieldsInfoConverter;
import com.caldanor.edp.bef.auditconfig.entity.json.converter.AuditMessageInfoConverter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "GspBefAuditConfigItem")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BefAuditConfigItem {
    /**
     * 主键ID
     */
    @Id
    private String id;
    /**
     * 所属父项主键ID
     */
    private String parentId;
    /**
     * 审计日志类型
     */
    @Transient
    private AuditTypeInfo auditType;
    /**
     * 审计日志类型Id，主要用于底层数据库存储
     */
    @Column(name = "auditType")
    private String auditTypeId;
    /**
     * 触发日志记录的审计事件
     */
    @Transient
    private AuditEventInfo auditEvent;
    /**
     * 触发日志记录的审计事件Id，主要用于底层数据库存储
     */
    @Column(name = "auditEvent")
    private String auditEventId;
    /**
     * 触发日志记录的VO实体动作
     */
    @Transient
    private VoActionInfo targetVoAction;
    /**
     * 触发日志记录的VO实体动作Id，主要用于底层数据库存储
     */
    @Column(name = "targetVoAction")
    private String targetVoActionId;
    /**
     * 触发日志记录的BO实体
     */
    @Transient
    private BeInfo targetBeInfo;
    /**
     * 触发日志记录的BO实体Id，主要用于底层数据库存储
     */
    @Column(name = "targetBeInfo")
    private String targetBeId;
    /**
     * 审计字段配置
     */
    @Convert(converter = AuditFieldsInfoConverter.class)
    @JsonDeserialize(using = AuditFieldsInfoConverter.class)
    private AuditFieldsInfo auditFields;
    /**
     * 审计日志消息
     */
    @Convert(converter = AuditMessageInfoConverter.class)
    @JsonDeserialize(using = AuditMessageInfoConverter.class)
    private AuditMessageInfo auditMessage;
    /**
     * 预留的扩展记录信息
     */
    @Transient
    private AuditExtendInfo extendInfo;
    /**
     * 审计配置信息
     */
    @JsonIgnore
    private String content;
    /**
     * 创建者
     */
    private String createdBy;
    /**
     * 创建时间
     */
    private Date createdOn;
    /**
     * 修改者
     */
    private String lastChangedBy;
    /**
     * 最后修改时间
     */
    private Date lastChangedOn;

    public BefAuditConfigItem(){

    }

    /**
     * Copies all arguments as given with no null defaults; null object fields are filled only when
     * their getters are first called.
     */
    public BefAuditConfigItem(String id, String parentId, AuditTypeInfo auditType, String auditTypeId, AuditEventInfo auditEvent, String auditEventId, VoActionInfo targetVoAction, String targetVoActionId, BeInfo targetBeInfo, String targetBeId, AuditFieldsInfo auditFields, AuditMessageInfo auditMessage, AuditExtendInfo extendInfo, String content, String createdBy, Date createdOn, String lastChangedBy, Date lastChangedOn) {
        this.id = id;
        this.parentId = parentId;
        this.auditType = auditType;
        this.auditTypeId = auditTypeId;
        this.auditEvent = auditEvent;
        this.auditEventId = auditEventId;
        this.targetVoAction = targetVoAction;
        this.targetVoActionId = targetVoActionId;
        this.targetBeInfo = targetBeInfo;
        this.targetBeId = targetBeId;
        this.auditFields = auditFields;
        this.auditMessage = auditMessage;
        this.extendInfo = extendInfo;
        this.content = content;
        this.createdBy = createdBy;
        this.createdOn = createdOn;
        this.lastChangedBy = lastChangedBy;
        this.lastChangedOn = lastChangedOn;
    }


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * parentId is a plain string with no JPA relation, so the owning config's Id must be set here
     * for the row to be tied to it.
     */
    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public AuditTypeInfo getAuditType() {
        if (this.auditType == null){
            this.auditType = new AuditTypeInfo();
        }
        return this.auditType;
    }

    /**
     * Unlike the other setters, replaces null with a new empty AuditTypeInfo, so auditType is not
     * null after this call; auditTypeId is not changed.
     */
    public void setAuditType(AuditTypeInfo auditType) {
        if (auditType == null){
            auditType = new AuditTypeInfo();
        }
        this.auditType = auditType;
    }

    public AuditEventInfo getAuditEvent() {
        if (this.auditEvent == null){
            this.auditEvent = new AuditEventInfo();
        }
        return this.auditEvent;
    }

    public void setAuditEvent(AuditEventInfo auditEvent) {
        this.auditEvent = auditEvent;
    }

    public AuditFieldsInfo getAuditFields() {
        if (this.auditFields == null){
            this.auditFields = new AuditFieldsInfo();
        }
        return this.auditFields;
    }

    public void setAuditFields(AuditFieldsInfo auditFields) {
        this.auditFields = auditFields;
    }


    /**
     * Same lazy default as getAuditFields, with AuditMessageInfoConverter handling both column
     * conversion and JSON reading.
     */
    public AuditMessageInfo getAuditMessage() {
        if (this.auditMessage == null){
            this.auditMessage = new AuditMessageInfo();
        }
        return this.auditMessage;
    }

    public void setAuditMessage(AuditMessageInfo auditMessage) {
        this.auditMessage = auditMessage;
    }

    /**
     * Creates and keeps an empty VoActionInfo when none is set; targetVoActionId, the stored
     * column value, is not updated from it.
     */
    public VoActionInfo getTargetVoAction() {
        if (this.targetVoAction == null){
            this.targetVoAction = new VoActionInfo();
        }
        return this.targetVoAction;
    }

    public void setTargetVoAction(VoActionInfo targetVoAction) {
        this.targetVoAction = targetVoAction;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn() {
        return this.createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getLastChangedBy() {
        return this.lastChangedBy;
    }

    public void setLastChangedBy(String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }

    public Date getLastChangedOn() {
        return this.lastChangedOn;
    }

    public void setLastChangedOn(Date lastChangedOn) {
        this.lastChangedOn = lastChangedOn;
    }

    /**
     * The auditType column value; setAuditType and getAuditType never touch it.
     */
    public String getAuditTypeId() {
        return auditTypeId;
    }

    public void setAuditTypeId(String auditTypeId) {
        this.auditTypeId = auditTypeId;
    }

    public String getAuditEventId() {
        return auditEventId;
    }

    public void setAuditEventId(String auditEventId) {
        this.auditEventId = auditEventId;
    }

    public String getTargetVoActionId() {
        return targetVoActionId;
    }

    public void setTargetVoActionId(String targetVoActionId) {
        this.targetVoActionId = targetVoActionId;
    }

    /**
     * Returns the transient BE object, created empty on first read; what is stored is targetBeId
     * in column targetBeInfo, a separate field.
     */
    public BeInfo getTargetBeInfo() {
        if (this.targetBeInfo == null){
            this.targetBeInfo = new BeInfo();
        }
        return this.targetBeInfo;
    }

    public void setTargetBeInfo(BeInfo targetBeInfo) {
        this.targetBeInfo = targetBeInfo;
    }

    public String getTargetBeId() {
        return targetBeId;
    }

    public void setTargetBeId(String targetBeId) {
        this.targetBeId = targetBeId;
    }

    /**
     * extendInfo is transient, so anything put in the returned object lasts only in memory and
     * JSON, never in the table.
     */
    public AuditExtendInfo getExtendInfo() {
        if (this.extendInfo==null){
            this.extendInfo = new AuditExtendInfo();
        }
        return this.extendInfo;
    }

    public void setExtendInfo(AuditExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
