/*
 * Contract with one method that takes a path and may throw any exception.
 */
package com.caldanor.edp.lcm.metadata.api.service;

/**
 * 由元数据工程生成元数据包
 */
public interface PackageGenerateService {
    void GeneratePackage(String path) throws Exception;
}
