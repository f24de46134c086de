/*
 * Builds the i18n resource items for an object and, through extractors the subclass supplies, for
 * its elements and child objects, storing on each object the key prefix the mergers use. extract
 * handles the object's name first, then each element under the object's prefix, then the
 * subclass's properties, then the child objects. The two static helpers are shared with the
 * element and reference-element extractors of this package.
 */
package com.caldanor.edp.das.commonmodel.i18n;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.i18n.context.CefResourcePrefixInfo;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceExtractContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;

/**
 * Extracts an object's name (key "prefix.Code.Name"), then its elements' resources, then those of
 * its child objects, which are keyed under the model prefix like the object itself. The object
 * keeps its key prefix for merging.
 */
public abstract class CommonObjectResourceExtractor {
    private final IGspCommonObject commonObject;
    private final ICefResourceExtractContext context;
    private final CefResourcePrefixInfo parentResourceInfo;

    protected CommonObjectResourceExtractor(IGspCommonObject commonObject, ICefResourceExtractContext context, CefResourcePrefixInfo parentResourceInfo) {
        this.commonObject = commonObject;
        this.context = context;
        this.parentResourceInfo = parentResourceInfo;
    }

    public final void extract() {
        // Example: parent key prefix "SO" and Code "Order" give "SO.Order", and description
        // "Sales" with Name "Order" gives "Sales.Order"; the name item then has key
        // "SO.Order.Name", value "Order" and comment "Sales.Order".
        CefResourcePrefixInfo objPrefixInfo = new CefResourcePrefixInfo(
                joinPrefix(parentResourceInfo.getResourceKeyPrefix(), commonObject.getCode()),
                joinPrefix(parentResourceInfo.getDescriptionPrefix(), commonObject.getName()));
        commonObject.setI18nResourceInfoPrefix(objPrefixInfo.getResourceKeyPrefix());
        addResourceItem(context, objPrefixInfo.getResourceKeyPrefix() + ".Name", commonObject.getName(), objPrefixInfo.getDescriptionPrefix());
        // getContainElements is iterated without a null check, so it must return a list; each
        // element must also implement IGspCommonElement, or the cast throws ClassCastException.
        for (IGspCommonField field : commonObject.getContainElements()) {
            getCommonEleResourceExtractor(context, objPrefixInfo, (IGspCommonElement) field).extract();
        }
        extractExtendObjProperties(commonObject);
        if (commonObject.getContainChildObjects() != null) {
            for (IGspCommonObject childObject : commonObject.getContainChildObjects()) {
                getObjectResourceExtractor(context, parentResourceInfo, childObject).extract();
            }
        }
    }

    protected abstract void extractExtendObjProperties(IGspCommonObject commonObject);

    protected abstract CommonElementResourceExtractor getCommonEleResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo objPrefixInfo, IGspCommonElement field);

    protected abstract CommonObjectResourceExtractor getObjectResourceExtractor(ICefResourceExtractContext context, CefResourcePrefixInfo modelPrefixInfo, IGspCommonObject obj);

    protected ICefResourceExtractContext getContext() {
        return context;
    }

    static String joinPrefix(String prefix, String part) {
        // A null or empty prefix yields the part alone, so a top-level call with an empty prefix
        // gives "Order" rather than ".Order".
        return prefix == null || prefix.isEmpty() ? part : prefix + "." + part;
    }

    static void addResourceItem(ICefResourceExtractContext context, String key, String value, String comment) {
        I18nResourceItem item = new I18nResourceItem(key, value);
        item.setComment(comment);
        context.setResourceItem(item);
    }
}
