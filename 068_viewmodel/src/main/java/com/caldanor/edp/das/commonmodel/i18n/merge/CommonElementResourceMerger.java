/*
 * Writes translated texts back into an element, finding them by the key prefixes that
 * CommonElementResourceExtractor stored on the element and its enumeration values. merge follows
 * the extractor's walk: the name, the enumeration values, one merger per association from the
 * subclass, then the subclass's extension step.
 */
package com.caldanor.edp.das.commonmodel.i18n.merge;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;

/**
 * Puts the texts of one language into an element: its name, its enumeration values' names and its
 * associations' reference elements.
 */
public abstract class CommonElementResourceMerger {
    private final IGspCommonElement element;
    private final ICefResourceMergeContext context;

    protected CommonElementResourceMerger(IGspCommonElement element, ICefResourceMergeContext context) {
        this.element = element;
        this.context = context;
    }

    public final void merge() {
        // When the prefix was never set or the language has no such key, the lookup gives null and
        // the current name stays.
        String name = CommonModelResourceMerger.getResourceText(context, element.getI18nResourceInfoPrefix(), ".Name");
        if (name != null) {
            element.setName(name);
        }
        if (element.getContainEnumValues() != null) {
            for (GspEnumValue enumValue : element.getContainEnumValues()) {
                // The display text replaces the value's Name, the same field the extractor read.
                String displayValue = CommonModelResourceMerger.getResourceText(context, enumValue.getI18nResourceInfoPrefix(), ".DisplayValue");
                if (displayValue != null) {
                    enumValue.setName(displayValue);
                }
            }
        }
        if (element.getChildAssociations() != null) {
            for (GspAssociation association : element.getChildAssociations()) {
                // The factory must return a merger, because merge is called on it without a null
                // check.
                getGSPAssoResourceMerger(context, association).merge();
            }
        }
        extractExtendElementProperties(element);
    }

    protected abstract void extractExtendElementProperties(IGspCommonElement element);

    protected abstract GspAssoResourceMerger getGSPAssoResourceMerger(ICefResourceMergeContext context, GspAssociation asso);

    protected ICefResourceMergeContext getContext() {
        return context;
    }
}
