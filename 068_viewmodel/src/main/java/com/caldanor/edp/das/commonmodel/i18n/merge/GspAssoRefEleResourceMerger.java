/*
 * Writes translated texts into a reference element reached through an association, reading its
 * name by the prefix that GspAssoRefEleResourceExtractor stored. Unlike the element merger it has
 * no enumeration or extension step. Nested associations go to AssoResourceMerger instances that
 * the subclass supplies.
 */
package com.caldanor.edp.das.commonmodel.i18n.merge;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.cef.designtime.api.i18n.merger.AssoResourceMerger;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;

/**
 * Puts the texts of one language into a reference element (its name) and into its own
 * associations, where getAssoResourceMerger gives a merger.
 */
public abstract class GspAssoRefEleResourceMerger {
    private final IGspCommonElement element;
    private final ICefResourceMergeContext context;

    protected GspAssoRefEleResourceMerger(IGspCommonElement element, ICefResourceMergeContext context) {
        this.element = element;
        this.context = context;
    }

    public final void merge() {
        // A null prefix or an absent key keeps the current name.
        String name = CommonModelResourceMerger.getResourceText(context, element.getI18nResourceInfoPrefix(), ".Name");
        if (name != null) {
            element.setName(name);
        }
        if (element.getChildAssociations() != null) {
            for (GspAssociation association : element.getChildAssociations()) {
                AssoResourceMerger merger = getAssoResourceMerger(context, association);
                // A null merger skips that association, so a subclass can leave some associations
                // untouched.
                if (merger != null) {
                    merger.merge();
                }
            }
        }
    }

    protected abstract AssoResourceMerger getAssoResourceMerger(ICefResourceMergeContext context, GspAssociation asso);

    protected ICefResourceMergeContext getContext() {
        return context;
    }
}
