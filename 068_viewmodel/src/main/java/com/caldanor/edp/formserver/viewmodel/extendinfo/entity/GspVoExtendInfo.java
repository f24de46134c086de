package com.caldanor.edp.formserver.viewmodel.extendinfo.entity;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Extend info of a VO: its metadata id, its config id, the business entity it is built on and its
 * runtime config (kept as JSON text).
 */
@Entity
@Table(name = "GspVoExtendInfo")
public class GspVoExtendInfo {
    @Id
    private String id;
    private String configId;
    private String beSourceId;
    @Column(columnDefinition = "text")
    @Convert(converter = VoConfigCollectionInfoConverter.class)
    private VoConfigCollectionInfo voConfigCollectionInfo;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String value) {
        configId = value;
    }

    public String getBeSourceId() {
        return beSourceId;
    }

    public void setBeSourceId(String value) {
        beSourceId = value;
    }

    public VoConfigCollectionInfo getVoConfigCollectionInfo() {
        return voConfigCollectionInfo;
    }

    public void setVoConfigCollectionInfo(VoConfigCollectionInfo value) {
        voConfigCollectionInfo = value;
    }
}
