/*
 * List form of the single remove request: several metadata identifiers with one shared root
 * identifier and GspDocOperatingModes value.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.List;

public class GspFormRemoveListEntity {
    /**
     * The list is held by reference, not copied, so a caller changing it after setMetadataIdList
     * also changes this request.
     */
    private List<String> metadataIdList;
    private GspDocOperatingModes mode;
    private String rootId;

    public GspFormRemoveListEntity() {

    }

    public List<String> getMetadataIdList() {
        return metadataIdList;
    }
    public GspDocOperatingModes getMode() {
        return mode;
    }
    public String getRootId() {
        return rootId;
    }

    public void setMetadataIdList(List<String> metadataIdList) {
        this.metadataIdList = metadataIdList;
    }
    public void setMode(GspDocOperatingModes mode) {
        this.mode = mode;
    }
    public void setRootId(String rootId) {
        this.rootId = rootId;
    }
}
