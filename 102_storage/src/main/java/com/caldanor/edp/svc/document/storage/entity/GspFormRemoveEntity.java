/*
 * Names a single item to remove by metadata identifier, together with a root identifier and a
 * GspDocOperatingModes value; the explicit empty constructor leaves all three fields null until
 * set.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspFormRemoveEntity {
    private String metadataId;
    private GspDocOperatingModes mode;
    private String rootId;

    public GspFormRemoveEntity() {

    }

    public String getMetadataId() {
        return metadataId;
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
    public void setMode(GspDocOperatingModes mode) {
        this.mode = mode;
    }
    public void setRootId(String rootId) {
        this.rootId = rootId;
    }
}
