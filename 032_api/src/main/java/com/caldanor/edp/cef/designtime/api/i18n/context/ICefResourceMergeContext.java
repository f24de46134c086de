package com.caldanor.edp.cef.designtime.api.i18n.context;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;

/**
 * Gives the resource items of one language that mergers put into a model.
 */
public interface ICefResourceMergeContext {
    I18nResourceItemCollection getResourceItems();
}
