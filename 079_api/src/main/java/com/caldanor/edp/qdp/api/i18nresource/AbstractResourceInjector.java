/*
 * Template for copying localized text from a resource-item collection onto query-object metadata.
 * inject calls the subclass's executeInject, which calls executePropInject once per property key.
 * That method builds the full key with getCurrentKey and, if the collection holds it, hands the
 * item to injectToMetadata. Subclasses pass the same prefix and collection to any child injectors
 * they create.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;

public abstract class AbstractResourceInjector {
    private I18nResourceItemCollection items;
    private String parentResourcePrefix;

    AbstractResourceInjector(String parentResourcePrefix, I18nResourceItemCollection items) {
        this.parentResourcePrefix = parentResourcePrefix;
        this.items = items;
    }

    protected abstract String getCurrentKey(String keyName);

    protected abstract void injectToMetadata(String keyName, I18nResourceItem item);

    protected abstract void executeInject();

    void executePropInject(String keyName) {
        String key = getCurrentKey(keyName);
        // A key absent from the collection is skipped, so the metadata keeps its existing value; a
        // null collection throws NullPointerException here.
        if (this.items.contains(key)) {
            I18nResourceItem item = this.items.getResourceItemByKey(key);
            injectToMetadata(keyName, item);
        }
    }

    public void inject() {
        executeInject();
    }

    public I18nResourceItemCollection getItems() {
        return items;
    }

    /**
     * Replacing the collection changes which items later inject calls read.
     */
    public void setItems(I18nResourceItemCollection items) {
        this.items = items;
    }

    String getParentResourcePrefix() {
        return parentResourcePrefix;
    }
}
