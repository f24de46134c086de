/*
 * Pairs a file name with a metadata identifier; the two-argument constructor sets both in that
 * order, while the empty one leaves them null for the setters to fill.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class UploadedFileInfo {
    private String fileName;
    private String metadataId;

    public UploadedFileInfo(){}

    public UploadedFileInfo(String fileName, String metadataId) {
        this.fileName = fileName;
        this.metadataId = metadataId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMetadataId() {
        return metadataId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }
}
