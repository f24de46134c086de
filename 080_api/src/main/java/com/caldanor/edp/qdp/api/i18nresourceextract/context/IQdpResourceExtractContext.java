/*
 * Receives extracted resource entries and supplies the key prefix for them.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.context;

public interface IQdpResourceExtractContext {

    String getKeyPrefix();

    void setResourceItem(QdpResourceInfo resourceInfo);

}
