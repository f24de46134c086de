/*
 * Serializable holder naming a multilingual resource by its item code, resource file name and
 * current SU code. Values come from the three-argument constructor and can be replaced through
 * setters. @JsonProperty pins each JSON key to its string, so renaming a field alone leaves the
 * JSON keys unchanged.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 多语资源信息
 */
public class I18nResourceInfo implements Serializable {

    /**
     * serialVersionUID
     */
    @JsonProperty("serialVersionUID")
    private static final long serialVersionUID = 872390113109L;

    /**
     * 多语资源ID
     */
    @JsonProperty("resourceItemCode")
    private String resourceItemCode;

    /**
     * 多语资源文件名称
     */
    @JsonProperty("resourceFileName")
    private String resourceFileName;

    /**
     * SU
     */
    @JsonProperty("currentSUCode")
    private String currentSUCode;

    /**
     * Stores all three arguments as given, without null checks; the class declares no no-argument
     * constructor.
     */
    public I18nResourceInfo(String resourceItemCode, String resourceFileName, String currentSUCode) {
        this.resourceItemCode = resourceItemCode;
        this.resourceFileName = resourceFileName;
        this.currentSUCode = currentSUCode;
    }

    /**
     * 多语资源Id
     */
    public String getResourceItemCode() {
        return resourceItemCode;
    }

    /**
     * Setters overwrite without validation, so a null or empty value is stored as is.
     */
    public void setResourceItemCode(String resourceItemCode) {
        this.resourceItemCode = resourceItemCode;
    }

    /**
     * 多语资源文件名称
     */
    public String getResourceFileName() {
        return resourceFileName;
    }

    public void setResourceFileName(String resourceFileName) {
        this.resourceFileName = resourceFileName;
    }

    /**
     * SUCode
     */
    public String getCurrentSUCode() {
        return currentSUCode;
    }

    public void setCurrentSUCode(String currentSUCode) {
        this.currentSUCode = currentSUCode;
    }


}
