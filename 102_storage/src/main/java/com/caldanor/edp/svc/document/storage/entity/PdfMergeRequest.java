/*
 * Groups a list of metadata identifiers with a root identifier and a token string into one
 * request; each setter stores its argument unchanged, and the list is shared by reference with the
 * caller.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.List;

public class PdfMergeRequest {
    private List<String> metadataIdList;
    private String rootId;
    private String token;

    public List<String> getMetadataIdList() {
        return metadataIdList;
    }

    public String getRootId() {
        return rootId;
    }

    public String getToken() {
        return token;
    }

    public void setMetadataIdList(List<String> metadataIdList) {
        this.metadataIdList = metadataIdList;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
