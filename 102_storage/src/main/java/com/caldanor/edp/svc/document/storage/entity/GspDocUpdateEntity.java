/*
 * Carries the inputs of one update request: root and metadata identifiers, a file name, a
 * GspDocOperatingModes value and the file bytes.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspDocUpdateEntity {
    private String rootId;
    private String metadataId;
    private byte[] fileContent;
    private String fileName;
    private GspDocOperatingModes mode;

    /**
     * Returns a fresh copy on each call, so callers cannot alter the stored bytes; throws
     * NullPointerException if no content was ever set.
     */
    public byte[] getFileContent() {
        return this.fileContent.clone();
    }
    /**
     * Copies the argument so later changes by the caller do not reach this object; a null argument
     * throws NullPointerException.
     */
    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent.clone();
    }
    public String getRootId() {
        return rootId;
    }

    public String getMetadataId() {
        return metadataId;
    }

    public String getFileName() {
        return fileName;
    }

    public GspDocOperatingModes getMode() {
        return mode;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setMode(GspDocOperatingModes mode) {
        this.mode = mode;
    }
}
