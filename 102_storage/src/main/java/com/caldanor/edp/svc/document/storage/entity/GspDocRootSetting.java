/*
 * Aggregates the settings of one document root instance. These cover its identity (id, code, name)
 * and linked storage, scavenge, validation and extension storage settings, each held as an
 * id-and-name pair. It also holds flags for deletion records, encryption and same-name files, an
 * effective period, and last-modifier audit data. Names sit beside ids and nothing here keeps a
 * pair in step, so update both together. Flags and the effective time are boxed, so null means
 * unset, distinct from false or 0.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.time.OffsetDateTime;

/**
 * 文档实例设置聚合
 */
public class GspDocRootSetting {

    /**
     * id
     */
    private String id;
    /**
     * 编号
     */
    private String code;
    /**
     * 名称
     */
    private String name;
    /**
     * 存储设置id
     */
    private String storageId;
    /**
     * 存储设置名称
     */
    private String storageName;
    /**
     * 清理设置id
     */
    private String scavengeId;
    /**
     * 清理设置名称
     */
    private String scavengeName;
    /**
     * 验证设置id
     */
    private String validationId;
    /**
     * 验证设置名称
     */
    private String validationName;
    /**
     * 是否启用删除(启用删除留痕)
     */
    private Boolean enableRecord;
    /**
     * 是否加密
     */
    private Boolean enableEncrypted;
    /**
     * 加密类型id
     */
    private String encryptId;
    /**
     * 加密密钥
     */
    private String encryptKey;
    /**
     * 扩展配置id
     */
    private String extensionStorageId;
    /**
     * 扩展配置名称
     */
    private String extensionStorageName;
    /**
     * 是否允许同名文件
     */
    private Boolean sameNameAllowed;

    /**
     * 生效时长
     */
    private Integer effectiveTime;

    /**
     * 生效方式
     */
    private GspDocEffectiveType effectiveType;

    /**
     * 最后修改人
     */
    private String lastModifier;
    /**
     * 最后修改人名称
     */
    private String lastModifierName;
    /**
     * 最后修改时间
     */
    private OffsetDateTime lastModifiedTime;

    public String getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getStorageId() {
        // The storageName beside this id is a separate stored copy, not looked up from it.
        return this.storageId;
    }

    public String getStorageName() {
        return this.storageName;
    }

    public String getScavengeId() {
        return this.scavengeId;
    }

    public String getScavengeName() {
        return this.scavengeName;
    }

    public String getValidationId() {
        return this.validationId;
    }

    public String getValidationName() {
        return this.validationName;
    }

    public Boolean getEnableRecord() {
        // Boxed Boolean: unboxing a null in an if test throws NullPointerException, so read it
        // with Boolean.TRUE.equals(...).
        return this.enableRecord;
    }

    public Boolean getEnableEncrypted() {
        // The same null rule as enableRecord applies.
        return this.enableEncrypted;
    }

    public String getEncryptId() {
        // Nothing ties this to enableEncrypted, so an id or key may be present while the flag is
        // false or null.
        return this.encryptId;
    }

    public String getEncryptKey() {
        // Returns the stored string unchanged; no masking or transformation happens here.
        return this.encryptKey;
    }

    public String getExtensionStorageId() {
        return this.extensionStorageId;
    }

    public String getExtensionStorageName() {
        return this.extensionStorageName;
    }

    public Boolean getSameNameAllowed() {
        // Null means unset, not false; whoever reads it decides how to treat that case.
        return this.sameNameAllowed;
    }

    public Integer getEffectiveTime() {
        // Read together with effectiveType as count and unit, for example 3 with Day for three
        // days; nothing here enforces a positive count or a non-null type.
        return this.effectiveTime;
    }

    public GspDocEffectiveType getEffectiveType() {
        // Null until set; no default unit is chosen here.
        return this.effectiveType;
    }

    public String getLastModifier() {
        return this.lastModifier;
    }

    public String getLastModifierName() {
        // Display name kept beside the lastModifier id; setting one does not update the other.
        return this.lastModifierName;
    }

    public OffsetDateTime getLastModifiedTime() {
        // Offset-aware; compare with isEqual rather than equals when offsets can differ.
        return this.lastModifiedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public void setScavengeId(String scavengeId) {
        this.scavengeId = scavengeId;
    }

    public void setScavengeName(String scavengeName) {
        this.scavengeName = scavengeName;
    }

    public void setValidationId(String validationId) {
        this.validationId = validationId;
    }

    public void setValidationName(String validationName) {
        this.validationName = validationName;
    }

    public void setEnableRecord(Boolean enableRecord) {
        this.enableRecord = enableRecord;
    }

    public void setEnableEncrypted(Boolean enableEncrypted) {
        this.enableEncrypted = enableEncrypted;
    }

    public void setEncryptId(String encryptId) {
        this.encryptId = encryptId;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setExtensionStorageId(String extensionStorageId) {
        this.extensionStorageId = extensionStorageId;
    }

    public void setExtensionStorageName(String extensionStorageName) {
        this.extensionStorageName = extensionStorageName;
    }

    public void setSameNameAllowed(Boolean sameNameAllowed) {
        this.sameNameAllowed = sameNameAllowed;
    }

    public void setEffectiveTime(Integer effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEffectiveType(GspDocEffectiveType effectiveType) {
        this.effectiveType = effectiveType;
    }

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public void setLastModifierName(String lastModifierName) {
        this.lastModifierName = lastModifierName;
    }

    public void setLastModifiedTime(OffsetDateTime lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }
}
