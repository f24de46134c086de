/*
 * Merges localized resources for a view object. It chains to ViewEleResourceMerger for its
 * elements and to a new ViewObjResourceMerger for child objects, so a nested object tree is
 * handled with view-specific mergers at every depth, all sharing one context.
 */
package com.caldanor.edp.formserver.viewmodel.i18n.merger;

import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.i18n.merge.CommonElementResourceMerger;
import com.caldanor.edp.das.commonmodel.i18n.merge.CommonobjectResourceMerger;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;

/**
 * The Merger  Of ViewObject
 *
 */
 public class ViewObjResourceMerger extends CommonobjectResourceMerger {
     public ViewObjResourceMerger(GspViewObject viewObject, ICefResourceMergeContext context) {
        super(viewObject, context);
    }

     /**
      * Empty, so only the common object properties are merged.
      */
     @Override
     protected void extractExtendObjProperties(IGspCommonObject iGspCommonObject) {

    }

     /**
      * Casts to GspViewModelElement, so only view-model elements may be passed in; the given
      * context is passed on unchanged.
      */
     @Override
     protected CommonElementResourceMerger getCommonEleResourceMerger(ICefResourceMergeContext context, IGspCommonElement element) {
        return new ViewEleResourceMerger((GspViewModelElement)element,context);
    }

    /**
     * Recursive: child objects get the same merger type with the same context.
     */
    @Override
    protected CommonobjectResourceMerger getObjectResourceMerger(ICefResourceMergeContext context, IGspCommonObject obj){
        return new ViewObjResourceMerger((GspViewObject)obj,context);
    }
}
