/*
 * Builds resource items for one reference element inside an association, using the same prefix
 * scheme as the element extractor but without enumeration values or an extension step. The prefix
 * it sets on the element lets the reference-element merger find the name later. Nested
 * associations go to AssoResourceExtractor instances that the subclass supplies.
 */
package com.caldanor.edp.das.commonmodel.i18n;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.cef.designtime.api.i18n.extractor.AssoResourceExtractor;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;

/**
 * Extracts a reference element's name ("assoPrefix.LabelID.Name") and the resources of its own
 * associations, where getAssoResourceExtractor gives an extractor.
 */
public abstract class GspAssoRefEleResourceExtractor {
    private final IGspCommonElement field;
    private final ICefResourceExtractContext context;
    private final CefResourcePrefixInfo parentResourceInfo;

    protected GspAssoRefEleResourceExtractor(IGspCommonElement field, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        this.field = field;
        this.context = context;
        this.parentResourceInfo = parentResourceInfo;
    }

    public final void extract() {
        // The parent prefix here is the owning field's, passed on by GspAssoResourceExtractor:
        // owner "SO.Order.Customer" and LabelID "Customer_Name" give the key
        // "SO.Order.Customer.Customer_Name.Name".
        CefResourcePrefixInfo fieldPrefixInfo = new CefResourcePrefixInfo(
                CommonObjectResourceExtractor.joinPrefix(parentResourceInfo.getResourceKeyPrefix(), field.getLabelID()),
                CommonObjectResourceExtractor.joinPrefix(parentResourceInfo.getDescriptionPrefix(), field.getName()));
        field.setI18nResourceInfoPrefix(fieldPrefixInfo.getResourceKeyPrefix());
        CommonObjectResourceExtractor.addResourceItem(context, fieldPrefixInfo.getResourceKeyPrefix() + ".Name", field.getName(), fieldPrefixInfo.getDescriptionPrefix());
        if (field.getChildAssociations() != null) {
            for (GspAssociation association : field.getChildAssociations()) {
                AssoResourceExtractor extractor = getAssoResourceExtractor(context, fieldPrefixInfo, association);
                // A null extractor skips that association, so a subclass can leave some
                // associations out.
                if (extractor != null) {
                    extractor.extract();
                }
            }
        }
    }

    protected abstract AssoResourceExtractor getAssoResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo fieldPrefixInfo, GspAssociation asso);

    protected ICefResourceExtractContext getContext() {
        return context;
    }
}
