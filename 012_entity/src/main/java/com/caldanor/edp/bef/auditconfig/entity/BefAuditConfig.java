/*
 * Holds one audit configuration as a JPA entity on table GspBefAuditConfig, together with its list
 * of items. Each referenced VO, business type and default audit type appears twice: as a transient
 * info object used in memory and JSON, and as a plain Id string that is the only part stored in
 * its column. The two forms are separate fields that nothing here keeps in step, so code that sets
 * one must set the other itself. The getters of the transient objects and of the item list create
 * empty instances on first read, so they do not return null.
 */
package com.caldanor.edp.bef.auditconfig.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditTypeInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BizTypeInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.VoInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Unknown JSON properties are skipped when reading, so payloads with extra keys still bind.
 */
@Entity
@Table(name = "GspBefAuditConfig")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BefAuditConfig implements Cloneable{
    /**
     * 主键ID
     */
    @Id
    private String id;
    /**
     * 审计配置项集合
     */
    @Transient
    private List<BefAuditConfigItem> configItems;
    /**
     * 目标VO
     */
    @Transient
    private VoInfo targetVo;
    /**
     * 目标VO的Id，存储在targetVo列
     */
    @Column(name = "targetVo")
    private String targetVoId;
    /**
     * 业务类型
     */
    @Transient
    private BizTypeInfo bizType;
    /**
     * 业务类型的Id，存储在bizType列
     */
    @Column(name = "bizType")
    private String bizTypeId;
    /**
     * 默认的审计日志类型
     */
    @Transient
    private AuditTypeInfo defaultAuditType;
    /**
     * 默认的审计日志类型的Id，存储在defaultAuditType列
     */
    @Column(name = "defaultAuditType")
    private String defaultAuditTypeId;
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

    public BefAuditConfig(){

    }

    /**
     * Stores every argument as given, including the item list reference, so later changes to that
     * list show through getConfigItems.
     */
    public BefAuditConfig(String id, List<BefAuditConfigItem> configItems, VoInfo targetVo, String targetVoId, BizTypeInfo bizType, String bizTypeId, AuditTypeInfo defaultAuditType, String defaultAuditTypeId, String createdBy, Date createdOn, String lastChangedBy, Date lastChangedOn) {
        this.id = id;
        this.configItems = configItems;
        this.targetVo = targetVo;
        this.targetVoId = targetVoId;
        this.bizType = bizType;
        this.bizTypeId = bizTypeId;
        this.defaultAuditType = defaultAuditType;
        this.defaultAuditTypeId = defaultAuditTypeId;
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
     * Replaces a null targetVo with a new empty VoInfo and keeps it, so a read changes state;
     * because Jackson serializes through getters, a config without a VO is written as an empty
     * object rather than null.
     */
    public VoInfo getTargetVo() {
        if (this.targetVo == null){
            this.targetVo = new VoInfo();
        }
        return this.targetVo;
    }

    /**
     * Passing null is allowed; the next getTargetVo call then puts a fresh empty object in its
     * place. targetVoId is left untouched.
     */
    public void setTargetVo(VoInfo targetVo) {
        this.targetVo = targetVo;
    }

    public BizTypeInfo getBizType() {
        if (this.bizType == null){
            this.bizType = new BizTypeInfo();
        }
        return this.bizType;
    }

    public void setBizType(BizTypeInfo bizType) {
        this.bizType = bizType;
    }

    public AuditTypeInfo getDefaultAuditType() {
        if (this.defaultAuditType == null){
            this.defaultAuditType = new AuditTypeInfo();
        }
        return this.defaultAuditType;
    }

    public void setDefaultAuditType(AuditTypeInfo defaultAuditType) {
        this.defaultAuditType = defaultAuditType;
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
     * Returns the live list, creating and keeping an empty ArrayList on first use, so callers may
     * add items directly; the list is transient, so JPA does not save these items with this row.
     */
    public List<BefAuditConfigItem> getConfigItems() {
        if (this.configItems == null){
            this.configItems = new ArrayList<BefAuditConfigItem>();
        }
        return this.configItems;
    }

    public void setConfigItems(List<BefAuditConfigItem> configItems) {
        this.configItems = configItems;
    }

    /**
     * Value stored in the targetVo column; it is not derived from getTargetVo().
     */
    public String getTargetVoId() {
        return targetVoId;
    }

    public void setTargetVoId(String targetVoId) {
        this.targetVoId = targetVoId;
    }

    public String getBizTypeId() {
        return bizTypeId;
    }

    public void setBizTypeId(String bizTypeId) {
        this.bizTypeId = bizTypeId;
    }

    public String getDefaultAuditTypeId() {
        return defaultAuditTypeId;
    }

    public void setDefaultAuditTypeId(String defaultAuditTypeId) {
        this.defaultAuditTypeId = defaultAuditTypeId;
    }
}
