package com.caldanor.edp.das.commonmodel.entity;

/**
 * The element of the main object that carries the version used for concurrency control.
 */
public class VersionControlInfo {
    private String versionControlElementId;

    public String getVersionControlElementId() {
        return versionControlElementId;
    }

    public void setVersionControlElementId(String versionControlElementId) {
        this.versionControlElementId = versionControlElementId;
    }
}
