/*
 * Abstract base that keeps an association and a merge context fixed at construction; subclasses
 * implement merge, reading the context's resource items. Unlike the extractor it takes no prefix
 * info.
 */
package com.caldanor.edp.cef.designtime.api.i18n.merger;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;

/**
 * Puts the texts of one language into an association's parts.
 */
public abstract class AssoResourceMerger {
    private final GspAssociation association;
    private final ICefResourceMergeContext context;

    protected AssoResourceMerger(GspAssociation association, ICefResourceMergeContext context) {
        this.association = association;
        this.context = context;
    }

    public abstract void merge();

    protected GspAssociation getAssociation() {
        return association;
    }

    protected ICefResourceMergeContext getContext() {
        return context;
    }
}
