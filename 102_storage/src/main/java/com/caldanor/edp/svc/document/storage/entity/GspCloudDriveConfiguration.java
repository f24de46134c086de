/*
 * Mutable bean holding a cloud drive configuration, keyed by id and rootId, with hosts, baseUrl
 * and volumeId kept as raw strings.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspCloudDriveConfiguration {
    private String id;
    private String rootId;
    /**
     * A single String despite the plural name; no splitting or parsing happens here.
     */
    private String hosts;
    private String baseUrl;
    private String volumeId;

    public String getId() {
        return id;
    }

    public String getRootId() {
        return rootId;
    }

    public String getHosts() {
        return hosts;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getVolumeId() {
        return volumeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }
}
