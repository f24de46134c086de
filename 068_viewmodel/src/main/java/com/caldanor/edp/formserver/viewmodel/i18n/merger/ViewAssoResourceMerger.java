/*
 * Merges localized resources for a view-model association. It reuses the common-model association
 * merger and plugs in the view-specific merger for the elements that the association references.
 */
package com.caldanor.edp.formserver.viewmodel.i18n.merger;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.i18n.merge.GspAssoRefEleResourceMerger;
import com.caldanor.edp.das.commonmodel.i18n.merge.GspAssoResourceMerger;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;

/**
 * The Merger Of Association
 *
 */
public class ViewAssoResourceMerger extends GspAssoResourceMerger {
    public ViewAssoResourceMerger(GspAssociation asso, ICefResourceMergeContext context) {
        super(asso, context);
    }

    /**
     * The element must be a GspViewModelElement or the cast throws ClassCastException. The
     * returned merger shares the given context.
     */
    @Override
    protected GspAssoRefEleResourceMerger getAssoRefElementResourcemerger(ICefResourceMergeContext context, IGspCommonElement element){
        return new ViewAssoRefEleResourceMerger((GspViewModelElement)element,context);
    }
}
