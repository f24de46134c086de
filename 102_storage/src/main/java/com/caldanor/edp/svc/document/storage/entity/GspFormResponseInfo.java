/*
 * Pairs a metadata identifier with a file name as a plain two-field result; both start null and
 * are set only through the setters.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspFormResponseInfo {
    private String metadataId;
    private String fileName;

    public String getMetadataId() {
        return metadataId;
    }
    public String getFileName() {
        return fileName;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
