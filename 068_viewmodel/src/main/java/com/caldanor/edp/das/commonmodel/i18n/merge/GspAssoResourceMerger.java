/*
 * CommonElementResourceMerger creates one of these per association, and it creates one
 * GspAssoRefEleResourceMerger per reference element, each merging against the same context.
 */
package com.caldanor.edp.das.commonmodel.i18n.merge;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.cef.designtime.api.i18n.merger.AssoResourceMerger;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;

/**
 * Puts the texts of one language into an association's reference elements.
 */
public abstract class GspAssoResourceMerger extends AssoResourceMerger {

    protected GspAssoResourceMerger(GspAssociation association, ICefResourceMergeContext context) {
        super(association, context);
    }

    @Override
    public final void merge() {
        // With no reference-element collection there is nothing to merge.
        if (getAssociation().getRefElementCollection() == null) {
            return;
        }
        for (IGspCommonField refElement : getAssociation().getRefElementCollection()) {
            // Each reference element must implement IGspCommonElement, or the cast throws
            // ClassCastException.
            getAssoRefElementResourcemerger(getContext(), (IGspCommonElement) refElement).merge();
        }
    }

    protected abstract GspAssoRefEleResourceMerger getAssoRefElementResourcemerger(ICefResourceMergeContext context, IGspCommonElement element);
}
