/*
 * Holds one storage policy record as plain mutable state: identity strings, a GspDocStorageType, a
 * GspDocStorageParameter, storage info in both String and byte array form, and a modification
 * time. Each setter stores its argument unchanged and each getter returns the field. Nothing here
 * validates, defaults or converts between the two storage info forms.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.time.OffsetDateTime;

public class GspDocStoragePolicy {
    private String id;
    private String code;
    private String name;
    private GspDocStorageType type;
    private GspDocStorageParameter storageParameter;
    /**
     * The array is kept and returned by reference, unlike the cloned arrays in the upload and
     * update entities, so a caller that edits it changes this object's state.
     */
    private byte[] storageInfoBak;
    private String storageInfo;
    private OffsetDateTime lastModifiedTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code){ this.code = code; }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(GspDocStorageType type) {
        this.type = type;
    }

    public void setStorageParameter(GspDocStorageParameter storageParameter) {
        this.storageParameter = storageParameter;
    }

    public void setStorageInfoBak(byte[] storageInfoBak) {
        this.storageInfoBak = storageInfoBak;
    }

    public void setStorageInfo(String storageInfo) {
        this.storageInfo = storageInfo;
    }

    public void setLastModifiedTime(OffsetDateTime lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }
    public String getId() {
        return id;
    }

    public String getCode(){
        return code;
    }

    public String getName() {
        return name;
    }

    public GspDocStorageType getType() {
        return type;
    }

    public GspDocStorageParameter getStorageParameter() {
        return storageParameter;
    }

    public byte[] getStorageInfoBak() {
        return storageInfoBak;
    }

    public String getStorageInfo() {
        return storageInfo;
    }

    public OffsetDateTime getLastModifiedTime() {
        return lastModifiedTime;
    }

}
