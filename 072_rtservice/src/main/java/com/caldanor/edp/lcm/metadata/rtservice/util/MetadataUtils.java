/*
 * Forwards the manifest file name and package extension from Utils, so runtime code uses the same
 * values as MetadataManager.
 */
package com.caldanor.edp.lcm.metadata.rtservice.util;

import com.caldanor.edp.lcm.metadata.common.Utils;

/**
 * 运行时元数据包的文件名约定
 */
public class MetadataUtils {
    public static String getManifestFileName() {
        return Utils.getManifestFileName();
    }

    public static String getMetadataPackageExtension() {
        return Utils.getMetadataPackageExtension();
    }
}
