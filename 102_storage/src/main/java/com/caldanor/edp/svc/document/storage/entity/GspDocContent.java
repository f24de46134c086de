/*
 * Pairs a file name with its bytes, copying the array on both set and get so callers never share
 * it with this object.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspDocContent {
    private String fileName;
    private byte[] fileContent;

    /**
     * Throws NullPointerException if fileContent was never set; setFileContent(null) throws too.
     */
    public byte[] getFileContent() {
        return fileContent.clone();
    }

    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent.clone();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
