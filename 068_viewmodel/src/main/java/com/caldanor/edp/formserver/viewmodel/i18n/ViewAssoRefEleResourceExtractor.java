/*
 * Extracts i18n resources for an element referenced by a view-model association. It overrides only
 * the factory for association extractors, so resource extraction for an association nested in a
 * referenced element returns to the view-specific association extractor.
 */
package com.caldanor.edp.formserver.viewmodel.i18n;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.cef.designtime.api.i18n.extractor.AssoResourceExtractor;
import com.caldanor.edp.das.commonmodel.i18n.GspAssoRefEleResourceExtractor;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;

class ViewAssoRefEleResourceExtractor extends GspAssoRefEleResourceExtractor {
    public ViewAssoRefEleResourceExtractor(GspViewModelElement field, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        super(field, context, parentResourceInfo);
    }

    @Override
    protected final AssoResourceExtractor getAssoResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo fieldPrefixInfo, GspAssociation asso) {
        return new ViewAssoResourceExtractor(asso, getContext(), fieldPrefixInfo);

    }
}
