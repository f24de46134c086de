/*
 * Extracts i18n resources for one view-model element. It adds no element properties beyond those
 * of the base extractor and sends the element's associations to ViewAssoResourceExtractor.
 */
package com.caldanor.edp.formserver.viewmodel.i18n;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.i18n.CommonElementResourceExtractor;
import com.caldanor.edp.das.commonmodel.i18n.GspAssoResourceExtractor;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;

class ViewEleResourceExtractor extends CommonElementResourceExtractor {
    public ViewEleResourceExtractor(GspViewModelElement field, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        super(field, context, parentResourceInfo);
    }


    /**
     * Empty and final, so no view-specific element properties are extracted and subclasses cannot
     * add any here.
     */
    @Override
    protected final void extractExtendElementProperties(IGspCommonElement commonField) {

    }


    @Override
    protected final GspAssoResourceExtractor getGSPAssoResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo fieldPrefixInfo, GspAssociation association) {
        return new ViewAssoResourceExtractor(association, getContext(), fieldPrefixInfo);

    }
}
