/*
 * Describes one stored document file: id, name, owning rootId, history docId, backend storageId,
 * version, type, size, audit fields, an external download URL and an optional extension property
 * name. Three constructors cover an empty bean, a new file under a root with a freshly generated
 * random UUID as id, and a fill-in of id, name, root, type and size. All fields are plain mutable
 * state, and nothing here validates or links them.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.time.OffsetDateTime;
import java.util.UUID;

/**
 * 文档元数据
 */
public class GspDocMetadata {

    /**
     * 文件id
     */
    private String id;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文档根节点id
     */
    private String rootId;
    /**
     * 文档历史id
     */
    private String docId;
    /**
     * 后台存储id
     */
    private String storageId;
    /**
     * 版本号
     */
    private int docVersion;
    /**
     * 文件类型
     */
    private String docType;
    /**
     * 文件大小
     */
    private String docSize;
    /**
     * 创建人
     */
    private String creator;
    /**
     * 创建时间
     */
    private OffsetDateTime createdTime;
    /**
     * 修改人
     */
    private String lastModifier;
    /**
     * 修改时间
     */
    private OffsetDateTime lastModifiedTime;
    /**
     * 文档在第三方系统中的下载地址
     */
    private String downloadUrl;
    /**
     * 做扩展存储时才会用到此属性
     */
    private String exPropertyName;

    /**
     * 构造函数
     */
    public GspDocMetadata() {
    }

    /**
     * 构造函数
     *
     * @param rootId 文档根节点
     */
    public GspDocMetadata(String rootId) {
        /**随机生成UUID*/
        this.id = UUID.randomUUID().toString();
        // The id is random per call, so two instances built for the same root get different file
        // ids; every other field keeps its default, docVersion included at 0.
        this.rootId = rootId;
    }

    /**
     * 构造函数
     *
     * @param id       文件id
     * @param fileName 文件名
     * @param rootId   rootId
     * @param docType  文档类型
     * @param docSize  文档大小
     */
    public GspDocMetadata(String id, String fileName, String rootId, String docType, String docSize) {
        // Only these five values are copied; docId, storageId, audit fields, downloadUrl and
        // exPropertyName stay null, and docVersion stays 0 until set.
        this.id = id;
        this.fileName = fileName;
        this.rootId = rootId;
        this.docType = docType;
        this.docSize = docSize;
    }

    /**
     * 获取文件id
     */
    public String getId() {
        return this.id;
    }

    /**
     * 获取文件名
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * 获取rootid
     */
    public String getRootId() {
        return this.rootId;
    }

    /**
     * 获得文档历史id
     */
    public String getDocId() {
        return this.docId;
    }

    /**
     * 获得后台存储id
     */
    public String getStorageId() {
        return this.storageId;
    }

    /**
     * 获取当前版本号
     */
    public int getDocVersion() {
        // Primitive int, so an unset version reads as 0 rather than null, unlike the String
        // version in GspDocHistoryInfo.
        return this.docVersion;
    }

    /**
     * 获取文档类型
     */
    public String getDocType() {
        return this.docType;
    }

    /**
     * 获取文档大小
     */
    public String getDocSize() {
        // Size is a String passed through unchanged from the constructor or setter; parse it
        // before arithmetic.
        return this.docSize;
    }

    /**
     * 获取创建人
     */
    public String getCreator() {
        return this.creator;
    }

    /**
     * 获取创建时间
     */
    public OffsetDateTime getCreatedTime() {
        // Offset-aware timestamp; compare with isEqual or isBefore, because equals also compares
        // the offset.
        return this.createdTime;
    }

    /**
     * 最后修改人
     */
    public String getLastModifier() {
        return this.lastModifier;
    }

    /**
     * 最后修改时间
     */
    public OffsetDateTime getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    /**
     * 文档在第三方系统中的下载地址
     */
    public String getDownloadUrl() {
        // Null unless setDownloadUrl was called; no constructor fills it.
        return this.downloadUrl;
    }

    /**
     * 获得扩展属性名称
     */
    public String getExPropertyName() {
        // Null unless setExPropertyName was called; none of the constructors fill it.
        return this.exPropertyName;
    }

    /**
     * 设置文件id
     */
    public void setId(String id) {
        // Replaces any UUID the rootId constructor generated.
        this.id = id;
    }

    /**
     * 设置文件名
     *
     * @param fileName 文件名
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 设置rootId
     *
     * @param rootId rootId
     */
    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    /**
     * 设置文档历史id
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * 设置后台存储id
     */
    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    /**
     * 设置当前版本号
     */
    public void setDocVersion(int docVersion) {
        // Accepts any int, including negatives; nothing here ties it to a previous version.
        this.docVersion = docVersion;
    }

    /**
     * 设置文档类型
     */
    public void setDocType(String docType) {
        this.docType = docType;
    }

    /**
     * 设置文档大小
     */
    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }

    /**
     * 设置创建人
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * 设置创建时间
     */
    public void setCreatedTime(OffsetDateTime createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * 设置最后修改人
     */
    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    /**
     * 设置最后修改时间
     */
    public void setLastModifiedTime(OffsetDateTime lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    /**
     * 设置文档在第三方系统中的下载地址
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 设置扩展属性名称
     *
     * @param exPropertyName 扩展属性名称
     */
    public void setExPropertyName(String exPropertyName) {
        this.exPropertyName = exPropertyName;
    }
}
