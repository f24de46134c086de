/*
 * Carries an update for one form item: its metadata identifier, a GspFormDocInfo with the file
 * data, a GspDocOperatingModes value and a root identifier.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspFormUpdateEntity {
    private String metadataId;
    /**
     * Held by reference; GspFormDocInfo copies its own byte content, but its other fields can
     * still be changed through this shared instance.
     */
    private GspFormDocInfo docInfo;
    private GspDocOperatingModes mode;
    private String rootId;

    public GspFormUpdateEntity() {
    }

    public String getMetadataId() {
        return metadataId;
    }

    public GspFormDocInfo getDocInfo() {
        return docInfo;
    }

    public GspDocOperatingModes getMode() {
        return mode;
    }

    public String getRootId() {
        return rootId;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public void setDocInfo(GspFormDocInfo docInfo) {
        this.docInfo = docInfo;
    }


    public void setMode(GspDocOperatingModes mode) {
        this.mode = mode;
    }


    public void setRootId(String rootId) {
        this.rootId = rootId;
    }
}
