/*
 * Extracts i18n resources for a view-model association. Each element referenced by the association
 * is handed to a ViewAssoRefEleResourceExtractor, which sends nested associations back here.
 */
package com.caldanor.edp.formserver.viewmodel.i18n;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.i18n.GspAssoRefEleResourceExtractor;
import com.caldanor.edp.das.commonmodel.i18n.GspAssoResourceExtractor;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;

class ViewAssoResourceExtractor extends GspAssoResourceExtractor {

    public ViewAssoResourceExtractor(GspAssociation asso, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        super(asso, context, parentResourceInfo);
    }

    @Override
    protected final GspAssoRefEleResourceExtractor getAssoRefElementResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo assoPrefixInfo, IGspCommonElement field) {
        return new ViewAssoRefEleResourceExtractor((GspViewModelElement) field, context, assoPrefixInfo);

    }
}
