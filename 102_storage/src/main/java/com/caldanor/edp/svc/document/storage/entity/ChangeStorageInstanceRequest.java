/*
 * Request body pairing a document root id with a list of ExStorageFileInfo entries. It can be
 * built empty and filled through setters.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.List;

public class ChangeStorageInstanceRequest {
    private String rootId;
    /**
     * Null until set. The setter stores the caller's list without copying, so later edits to that
     * list show through the getter.
     */
    private List<ExStorageFileInfo> fileInfoList;

    public ChangeStorageInstanceRequest() {
    }

    public String getRootId() {
        return rootId;
    }

    public List<ExStorageFileInfo> getFileInfoList() {
        return fileInfoList;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setFileInfoList(List<ExStorageFileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }
}
