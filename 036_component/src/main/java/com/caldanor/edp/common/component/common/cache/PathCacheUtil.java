package com.caldanor.edp.common.component.common.cache;

/**
 * Keys of the path hierarchy cache: one key per parent path of a BE configuration, business entity
 * and dimension.
 */
public class PathCacheUtil {
    public static String getPathCacheKey(String configId, String beId, String parentPath, String dimension) {
        return String.join("|", configId, beId, parentPath, dimension == null ? "" : dimension);
    }
}
