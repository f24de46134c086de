package com.caldanor.edp.sgf.runtime.customize.vo;

/**
 * Publishes an eapi or removes it again; both operations are keyed by eapiId alone.
 */
public interface EapiRuntimeCustomizedDeployment {

    /**
     * 发布eapi
     * @param eapiId
     */
    void deploy(String eapiId);
    /**
     * 移除eapi
     * @param eapiId
     */
    void removeDeploy(String eapiId);
}
