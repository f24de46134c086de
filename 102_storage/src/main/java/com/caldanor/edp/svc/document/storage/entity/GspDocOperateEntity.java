/*
 * Targets several documents under one rootId by a list of metadata ids. The list is stored and
 * returned by reference, so later edits to it show through.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.List;

public class GspDocOperateEntity {
    private String rootId;
    private List<String> metadataIdList;

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setMetadataIdList(List<String> metadataIdList) {
        this.metadataIdList = metadataIdList;
    }

    public String getRootId() {
        return rootId;
    }

    public List<String> getMetadataIdList() {
        return metadataIdList;
    }
}
