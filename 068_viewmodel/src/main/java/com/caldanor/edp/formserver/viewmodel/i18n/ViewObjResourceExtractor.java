/*
 * Entry point for view-model i18n extraction at object level. Each element goes to a
 * ViewEleResourceExtractor and each nested object to a new ViewObjResourceExtractor, so the object
 * tree is walked recursively with view-specific extractors throughout.
 */
package com.caldanor.edp.formserver.viewmodel.i18n;

import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.i18n.CommonElementResourceExtractor;
import com.caldanor.edp.das.commonmodel.i18n.CommonObjectResourceExtractor;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;

class ViewObjResourceExtractor extends CommonObjectResourceExtractor {

    public ViewObjResourceExtractor(GspViewObject commonDataType, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        super(commonDataType, context, parentResourceInfo);
    }

    /**
     * Empty and final: objects contribute only the base object resources, with no view-specific
     * extras.
     */
    @Override
    protected final void extractExtendObjProperties(IGspCommonObject dataType) {

    }

    @Override
    protected final CommonElementResourceExtractor getCommonEleResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo objPrefixInfo, IGspCommonElement field) {
        return new ViewEleResourceExtractor((GspViewModelElement) field, context, objPrefixInfo);

    }

    @Override
    protected final CommonObjectResourceExtractor getObjectResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo modelPrefixInfo, IGspCommonObject obj) {
        return new ViewObjResourceExtractor((GspViewObject) obj, context, modelPrefixInfo);
    }
}
