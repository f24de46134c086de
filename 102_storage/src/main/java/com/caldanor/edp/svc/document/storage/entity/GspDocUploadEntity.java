/*
 * Carries one upload request: a file path, a GspDocMetadata, a GspDocOperatingModes value and the
 * file bytes, which are copied on the way in and out.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspDocUploadEntity {
    private String filePath;
    private GspDocMetadata metadata;
    private byte[] fileContent;
    private GspDocOperatingModes mode;

    /**
     * Copies out on each read; calling this before setFileContent throws NullPointerException
     * because the field is still null.
     */
    public byte[] getFileContent() {
        return this.fileContent.clone();
    }

    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent.clone();
    }

    public String getFilePath() {
        return filePath;
    }

    public GspDocMetadata getMetadata() {
        return metadata;
    }

    public GspDocOperatingModes getMode() {
        return mode;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMetadata(GspDocMetadata metadata) {
        this.metadata = metadata;
    }

    public void setMode(GspDocOperatingModes mode) {
        this.mode = mode;
    }
}
