/*
 * Describes one storage extension: its id and name, a default property name, and a list of
 * extension property names.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.List;

/**
 * 存储扩展配置表
 */
public class GspDocStorageExtension {
    private String id;
    private String extensionName;
    /**
     * Nothing checks that the default appears in extensionPropertyNameList; that list is null
     * until set and is stored and returned by reference.
     */
    private String defaultPropertyName;
    private List<String> extensionPropertyNameList;

    public String getId() {
        return id;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public String getDefaultPropertyName() {
        return defaultPropertyName;
    }

    public List<String> getExtensionPropertyNameList() {
        return extensionPropertyNameList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public void setDefaultPropertyName(String defaultPropertyName) {
        this.defaultPropertyName = defaultPropertyName;
    }

    public void setExtensionPropertyNameList(List<String> extensionPropertyNameList) {
        this.extensionPropertyNameList = extensionPropertyNameList;
    }
}
