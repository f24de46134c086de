/*
 * Collects translatable resources for one metadata item. Each setResourceItem call turns a
 * QdpResourceInfo into an I18nResourceItem with the info's dotted key, its value, and its
 * formatted description as the comment, then appends it to one collection. The prefix given to the
 * constructor is only returned by getKeyPrefix; each item key comes from the info's own prefix.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.context;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;

public class QdpResourceExtractContext implements IQdpResourceExtractContext {

    private String metadataPrefix;

    /**
     * Final and never replaced, so every getResourceItems call returns the same collection,
     * including items added later.
     */
    private final I18nResourceItemCollection resourceItems = new I18nResourceItemCollection();


    public QdpResourceExtractContext(String _metadataPrefix) {
        metadataPrefix=_metadataPrefix;
    }


    @Override
    public String getKeyPrefix() {
        return metadataPrefix;
    }

    @Override
    public void setResourceItem(QdpResourceInfo resourceInfo) {
        String key=resourceInfo.getResourceKey();
        String value=resourceInfo.getResourceValue();
        String desc=resourceInfo.getDescription();
        I18nResourceItem item = new I18nResourceItem(key, value);
        item.setComment(desc);
        resourceItems.add(item);
    }

    /**
     * The items extracted so far, in the order they were set.
     */
    public I18nResourceItemCollection getResourceItems() {
        return resourceItems;
    }
}
