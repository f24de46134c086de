/*
 * Mutable bean describing one historical version of a document under a root. Unlike
 * GspDocMetadata, it stores the version as a String rather than an int, and it has no storage id,
 * download URL or extension property name. Converting between the two therefore needs explicit
 * field mapping.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.time.OffsetDateTime;

/**
 * 文档历史记录
 */
public class GspDocHistoryInfo {

    /**
     * id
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
     * 版本号
     */
    private String docVersion;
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

    public String getId() {
        return this.id;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getRootId() {
        return this.rootId;
    }

    /**
     * The version is text, so sorting by it compares strings: "10" sorts before "9" unless the
     * values are parsed first.
     */
    public String getDocVersion() {
        return this.docVersion;
    }

    public String getDocType() {
        return this.docType;
    }

    /**
     * Size is text with no unit fixed here; parse it before doing arithmetic.
     */
    public String getDocSize() {
        return this.docSize;
    }

    public String getCreator() {
        return this.creator;
    }

    /**
     * OffsetDateTime keeps the offset, so the same instant at two offsets is not equals(); use
     * isEqual to compare.
     */
    public OffsetDateTime getCreatedTime() {
        return this.createdTime;
    }

    public String getLastModifier() {
        return this.lastModifier;
    }

    public OffsetDateTime getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatedTime(OffsetDateTime createdTime) {
        this.createdTime = createdTime;
    }

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public void setLastModifiedTime(OffsetDateTime lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }
}
