/*
 * Groups upload target details (storage kind, filename, strategy, URL, bucket and region) together
 * with a GspCloudDriveUploadCredential. Every value is stored without checks, and the credential
 * is held by reference, so changes to it show through getCredential.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspCloudDriveUploadAuthority {
    /**
     * A String, not the GspCloudDriveFileStorageType enum, so any text is accepted here.
     */
    private String storage;
    private String filename;
    private String strategy;
    private String url;
    private String bucket;
    private String region;
    private GspCloudDriveUploadCredential credential;

    public String getStorage() {
        return storage;
    }

    public String getFilename() {
        return filename;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getUrl() {
        return url;
    }

    public String getBucket() {
        return bucket;
    }

    public String getRegion() {
        return region;
    }

    public GspCloudDriveUploadCredential getCredential() {
        return credential;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCredential(GspCloudDriveUploadCredential credential) {
        this.credential = credential;
    }

}
