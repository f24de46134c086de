/*
 * Mutable holder for the two prefixes of a resource entry; QdpResourceInfo reads only
 * resourceKeyPrefix, both for the key and for the description.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.context;

public class QdpResourcePrefixInfo {
    private String resourceKeyPrefix;
    private String descriptionPrefix;

    public String getResourceKeyPrefix() {
        return resourceKeyPrefix;
    }

    public void setResourceKeyPrefix(String value) {
        this.resourceKeyPrefix = value;
    }

    public String getDescriptionPrefix() {
        return descriptionPrefix;
    }

    public void setDescriptionPrefix(String value) {
        this.descriptionPrefix = value;
    }
}
