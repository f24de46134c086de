/*
 * Mutable bean pairing a document metadata id with an extension property name.
 * ChangeStorageInstanceRequest holds a list of these, and both fields stay null until set.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class ExStorageFileInfo {
    private String metadataId;
    private String exPropertyName;

    public ExStorageFileInfo() {
    }

    public String getMetadataId() {
        return metadataId;
    }

    public String getExPropertyName() {
        return exPropertyName;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public void setExPropertyName(String exPropertyName) {
        this.exPropertyName = exPropertyName;
    }
}
