/*
 * Merges localized resources for a whole view model through the common model merger. This subclass
 * extracts no extended properties and gives no description name. It builds a ViewObjResourceMerger
 * for each object the base merger asks about, keeping the walk on view-specific mergers.
 */
package com.caldanor.edp.formserver.viewmodel.i18n.merger;

import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.i18n.merge.CommonModelResourceMerger;
import com.caldanor.edp.das.commonmodel.i18n.merge.CommonobjectResourceMerger;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;

public class ViewModelResourceMerger extends CommonModelResourceMerger {
    public ViewModelResourceMerger(GspViewModel model, ICefResourceMergeContext context) {
        super(model, context);
    }

    /**
     * Empty: no model-level properties beyond the common ones are extracted.
     */
    @Override
    protected void extractExtendProperties(IGspCommonModel model) {

    }

    @Override
    protected String getModelDescriptionName() {
        // 视图对象不设置描述名称
        return null;
    }

    /**
     * The object must be a GspViewObject; any other IGspCommonObject fails the cast with
     * ClassCastException.
     */
    @Override
    protected CommonobjectResourceMerger getObjectResourceMerger(ICefResourceMergeContext context, IGspCommonObject obj){
        return new ViewObjResourceMerger((GspViewObject)obj,context);
    }
}
