/*
 * Carries the five x: values of a cloud drive callback (storage, format, path, region, volume)
 * without Jackson key annotations, so as JSON it uses the plain names. It is a mutable bean with a
 * no-arg constructor, and every field starts null.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspCloudDriveCallbackFileInfo {
    private String storage;
    private String format;
    private String path;
    private String region;
    private String volume;


    public GspCloudDriveCallbackFileInfo() {
    }

    public String getStorage() {
        return storage;
    }

    public String getFormat() {
        return format;
    }

    public String getPath() {
        return path;
    }

    public String getRegion() {
        return region;
    }

    public String getVolume() {
        return volume;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

}
