/*
 * Holds an access key id and secret, a security token, an expiration string and a
 * GspCloudDriveCallbackInfo, and is carried by GspCloudDriveUploadAuthority. It only stores these
 * values; no expiry check or parsing happens here.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspCloudDriveUploadCredential {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Kept as raw text, so comparing it with the current time means parsing it in whatever format
     * it arrived in.
     */
    private String expiration;
    private String securityToken;
    private GspCloudDriveCallbackInfo callback;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public GspCloudDriveCallbackInfo getCallback() {
        return callback;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setCallback(GspCloudDriveCallbackInfo callback) {
        this.callback = callback;
    }

}
