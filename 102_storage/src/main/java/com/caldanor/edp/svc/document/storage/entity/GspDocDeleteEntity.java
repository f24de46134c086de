/*
 * Names one document to delete by rootId and metadataId, with mode choosing Formal or Temp from
 * GspDocOperatingModes. Mode is null until set, so readers must handle that case.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspDocDeleteEntity {
    private String rootId;
    private String metadataId;
    private GspDocOperatingModes mode;

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public void setMode(GspDocOperatingModes mode) {
        this.mode = mode;
    }

    public String getRootId() {
        return rootId;
    }

    public String getMetadataId() {
        return metadataId;
    }

    public GspDocOperatingModes getMode() {
        return mode;
    }
}
