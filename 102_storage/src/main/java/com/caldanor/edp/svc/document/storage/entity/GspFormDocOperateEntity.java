/*
 * Pairs one root identifier with a list of metadata identifiers; the list is stored and returned
 * by reference, so edits made through either side are shared.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.List;

public class GspFormDocOperateEntity {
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
