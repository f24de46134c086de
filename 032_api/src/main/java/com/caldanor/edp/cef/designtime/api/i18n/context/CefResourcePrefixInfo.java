package com.caldanor.edp.cef.designtime.api.i18n.context;

/**
 * Where a part sits in its model, for its resource items: the key prefix (codes joined by dots) and
 * the description prefix (names).
 */
public class CefResourcePrefixInfo {
    private String resourceKeyPrefix;
    private String descriptionPrefix;

    public CefResourcePrefixInfo() {
    }

    public CefResourcePrefixInfo(String resourceKeyPrefix, String descriptionPrefix) {
        this.resourceKeyPrefix = resourceKeyPrefix;
        this.descriptionPrefix = descriptionPrefix;
    }

    public String getResourceKeyPrefix() {
        return resourceKeyPrefix;
    }

    public void setResourceKeyPrefix(String resourceKeyPrefix) {
        this.resourceKeyPrefix = resourceKeyPrefix;
    }

    public String getDescriptionPrefix() {
        return descriptionPrefix;
    }

    public void setDescriptionPrefix(String descriptionPrefix) {
        this.descriptionPrefix = descriptionPrefix;
    }
}
