/*
 * Links the element extractor and the reference-element extractor: CommonElementResourceExtractor
 * creates one of these per association, and this class creates one GspAssoRefEleResourceExtractor
 * per reference element.
 */
package com.caldanor.edp.das.commonmodel.i18n;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.cef.designtime.api.i18n.extractor.AssoResourceExtractor;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;

/**
 * Extracts the resources of an association's reference elements, under the owning field's prefix.
 */
public abstract class GspAssoResourceExtractor extends AssoResourceExtractor {

    protected GspAssoResourceExtractor(GspAssociation association, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        super(association, context, parentResourceInfo);
    }

    @Override
    public final void extract() {
        // An association without a reference-element collection yields no items.
        if (getAssociation().getRefElementCollection() == null) {
            return;
        }
        for (IGspCommonField refElement : getAssociation().getRefElementCollection()) {
            // The owning field's prefix goes on unchanged, since an association adds no key
            // segment of its own; each reference element must implement IGspCommonElement for the
            // cast.
            getAssoRefElementResourceExtractor(getContext(), getParentResourceInfo(), (IGspCommonElement) refElement).extract();
        }
    }

    protected abstract GspAssoRefEleResourceExtractor getAssoRefElementResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo assoPrefixInfo, IGspCommonElement field);
}
