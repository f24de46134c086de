package com.caldanor.edp.sgf.api.service;

/**
 * Both operations are keyed by a metadata path, not a metadata id.
 */
public interface EapiRuntimeDeployment {
    /**
     * 操作部署
     *
     * @param metadataPath
     */
    void deploy(String metadataPath);

    /**
     * 操作注销部署
     *
     * @param metadataPath
     */
    void removeDeploy(String metadataPath);
}
