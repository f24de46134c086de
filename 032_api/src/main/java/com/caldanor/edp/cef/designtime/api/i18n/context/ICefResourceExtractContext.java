package com.caldanor.edp.cef.designtime.api.i18n.context;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;

/**
 * Collects the resource items (key, text, comment) that extractors take from a model.
 */
public interface ICefResourceExtractContext {
    void setResourceItem(I18nResourceItem item);
}
