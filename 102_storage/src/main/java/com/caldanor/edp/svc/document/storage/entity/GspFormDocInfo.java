/*
 * Describes one file within a form request: name, bytes, metadata identifier, two Integer values
 * named total and index, and an exPropertyName string. Only the byte content is copied; the other
 * fields are stored as given.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspFormDocInfo {
    private String fileName;
    private byte[] fileContent;
    private String metadataId;
    /**
     * Boxed Integer, so total and index stay null when unset, and unboxing them into int then
     * throws NullPointerException.
     */
    private Integer total;
    private Integer index;
    private String exPropertyName;

    /**
     * Returns a copy; throws NullPointerException if content was never set, and setFileContent
     * rejects a null argument the same way.
     */
    public byte[] getFileContent() {
        return this.fileContent.clone();
    }
    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent.clone();
    }

    public String getFileName() {
        return fileName;
    }
    public String getMetadataId() {
        return metadataId;
    }
    public Integer getTotal() {
        return total;
    }
    public Integer getIndex() {
        return index;
    }
    public String getExPropertyName() {
        return exPropertyName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }
    public void setTotal(Integer total) {
        this.total = total;
    }
    public void setIndex(Integer index) {
        this.index = index;
    }
    public void setExPropertyName(String exPropertyName) {
        this.exPropertyName = exPropertyName;
    }
}
