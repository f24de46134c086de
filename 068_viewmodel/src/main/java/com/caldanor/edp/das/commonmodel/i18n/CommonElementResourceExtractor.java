/*
 * Builds the i18n resource items for one element and stores on the element and its enumeration
 * values the key prefixes that the mergers later read. extract derives the element's key and
 * description prefixes from the parent's and adds the name item. It then walks the enumeration
 * values and child associations, giving each association to an extractor the subclass supplies,
 * and ends with the subclass's own properties.
 */
package com.caldanor.edp.das.commonmodel.i18n;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;

/**
 * Extracts an element's name (key "objectPrefix.LabelID.Name"), its enumeration values' display
 * names ("elementPrefix.Value.DisplayValue") and its associations' resources. The element and
 * enumeration values keep their key prefixes for merging.
 */
public abstract class CommonElementResourceExtractor {
    private final IGspCommonElement field;
    private final ICefResourceExtractContext context;
    private final CefResourcePrefixInfo parentResourceInfo;

    protected CommonElementResourceExtractor(IGspCommonElement field, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        this.field = field;
        this.context = context;
        this.parentResourceInfo = parentResourceInfo;
    }

    public final void extract() {
        // The key prefix takes the LabelID and the description prefix takes the Name: parent key
        // "SO.Order" and LabelID "Amount" give "SO.Order.Amount", so the name key is
        // "SO.Order.Amount.Name"; the description prefix becomes the comment of each item added
        // here.
        CefResourcePrefixInfo fieldPrefixInfo = new CefResourcePrefixInfo(
                CommonObjectResourceExtractor.joinPrefix(parentResourceInfo.getResourceKeyPrefix(), field.getLabelID()),
                CommonObjectResourceExtractor.joinPrefix(parentResourceInfo.getDescriptionPrefix(), field.getName()));
        field.setI18nResourceInfoPrefix(fieldPrefixInfo.getResourceKeyPrefix());
        CommonObjectResourceExtractor.addResourceItem(context, fieldPrefixInfo.getResourceKeyPrefix() + ".Name", field.getName(), fieldPrefixInfo.getDescriptionPrefix());
        if (field.getContainEnumValues() != null) {
            for (GspEnumValue enumValue : field.getContainEnumValues()) {
                // Enumeration keys hang off the element prefix by Value: value "Open" gives
                // "SO.Order.Amount.Open.DisplayValue", whose text is the value's Name.
                enumValue.setI18nResourceInfoPrefix(fieldPrefixInfo.getResourceKeyPrefix() + "." + enumValue.getValue());
                CommonObjectResourceExtractor.addResourceItem(context, enumValue.getI18nResourceInfoPrefix() + ".DisplayValue", enumValue.getName(), fieldPrefixInfo.getDescriptionPrefix());
            }
        }
        if (field.getChildAssociations() != null) {
            for (GspAssociation association : field.getChildAssociations()) {
                // The association extractor receives the element's prefix, so reference-element
                // keys nest under it; the factory must not return null, because extract is called
                // on its result directly.
                getGSPAssoResourceExtractor(context, fieldPrefixInfo, association).extract();
            }
        }
        extractExtendElementProperties(field);
    }

    protected abstract void extractExtendElementProperties(IGspCommonElement commonField);

    protected abstract GspAssoResourceExtractor getGSPAssoResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo fieldPrefixInfo, GspAssociation association);

    protected ICefResourceExtractContext getContext() {
        return context;
    }
}
