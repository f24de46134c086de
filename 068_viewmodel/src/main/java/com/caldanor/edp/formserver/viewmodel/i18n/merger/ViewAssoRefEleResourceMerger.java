/*
 * Resource merger for an element that a view-model association references. It builds on the
 * common-model reference-element merger, takes a view-model element and supplies no association
 * merger of its own.
 */
package com.caldanor.edp.formserver.viewmodel.i18n.merger;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.cef.designtime.api.i18n.merger.AssoResourceMerger;
import com.caldanor.edp.das.commonmodel.i18n.merge.GspAssoRefEleResourceMerger;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;

public class ViewAssoRefEleResourceMerger extends GspAssoRefEleResourceMerger {
    public ViewAssoRefEleResourceMerger(GspViewModelElement element, ICefResourceMergeContext context) {
        super(element, context);
    }

    /**
     * Returns null for every association, so no nested association merger is handed back from this
     * level.
     */
    @Override
    protected AssoResourceMerger getAssoResourceMerger(ICefResourceMergeContext context, GspAssociation asso) {
        return null;
    }
}
