/*
 * Abstract base that stores an association, the extract context that collects resource items, and
 * the parent prefix info, all given at construction; subclasses implement extract and reach the
 * three through protected getters. The fields are final, so one extractor serves one association,
 * and another association needs a new instance.
 */
package com.caldanor.edp.cef.designtime.api.i18n.extractor;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;

/**
 * Extracts the resource items of an association; its prefix is that of the field that owns it.
 */
public abstract class AssoResourceExtractor {
    private final GspAssociation association;
    private final ICefResourceExtractContext context;
    private final CefResourcePrefixInfo parentResourceInfo;

    protected AssoResourceExtractor(GspAssociation association, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        this.association = association;
        this.context = context;
        this.parentResourceInfo = parentResourceInfo;
    }

    /**
     * Subclasses add their items to the context here; the base class itself never calls the
     * context.
     */
    public abstract void extract();

    protected GspAssociation getAssociation() {
        return association;
    }

    protected ICefResourceExtractContext getContext() {
        return context;
    }

    protected CefResourcePrefixInfo getParentResourceInfo() {
        return parentResourceInfo;
    }
}
