/*
 * Merges localized resources for a single view-model field through the common element merger. It
 * adds no extra element properties and hands any association on the field to
 * ViewAssoResourceMerger.
 */
package com.caldanor.edp.formserver.viewmodel.i18n.merger;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.i18n.merge.CommonElementResourceMerger;
import com.caldanor.edp.das.commonmodel.i18n.merge.GspAssoResourceMerger;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;

/**
 * The Merger  Of CommonField
 *
 */
public class ViewEleResourceMerger extends CommonElementResourceMerger {
    public ViewEleResourceMerger(GspViewModelElement element, ICefResourceMergeContext context) {
        super(element, context);
    }

    /**
     * Empty, so nothing beyond the common element properties is extracted for a view-model field.
     */
    @Override
    protected void extractExtendElementProperties(IGspCommonElement element) {

    }

    /**
     * Uses getContext() rather than the context parameter, so the merger's own context is the one
     * that reaches the association merger.
     */
    @Override
    protected GspAssoResourceMerger getGSPAssoResourceMerger(ICefResourceMergeContext context, GspAssociation asso){
        return  new ViewAssoResourceMerger(asso,getContext());
    }
}
