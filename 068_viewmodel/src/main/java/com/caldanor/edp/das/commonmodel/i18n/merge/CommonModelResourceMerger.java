package com.caldanor.edp.das.commonmodel.i18n.merge;

import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;

/**
 * Puts the texts of one language into a model: its object tree from the main object down, then
 * what the subclass adds.
 */
public abstract class CommonModelResourceMerger {
    private final IGspCommonModel model;
    private final ICefResourceMergeContext context;

    protected CommonModelResourceMerger(IGspCommonModel model, ICefResourceMergeContext context) {
        this.model = model;
        this.context = context;
    }

    public final void merge() {
        if (model.getMainObject() != null) {
            getObjectResourceMerger(context, model.getMainObject()).merge();
        }
        extractExtendProperties(model);
    }

    protected abstract void extractExtendProperties(IGspCommonModel model);

    protected abstract String getModelDescriptionName();

    protected abstract CommonobjectResourceMerger getObjectResourceMerger(ICefResourceMergeContext context, IGspCommonObject obj);

    protected ICefResourceMergeContext getContext() {
        return context;
    }

    /**
     * The text under prefix + suffix, or null when the prefix is unset or no item has that key.
     */
    static String getResourceText(ICefResourceMergeContext context, String prefix, String suffix) {
        if (prefix == null || context.getResourceItems() == null) {
            return null;
        }
        I18nResourceItem item = context.getResourceItems().getResourceItemByKey(prefix + suffix);
        return item == null ? null : item.getValue();
    }
}
