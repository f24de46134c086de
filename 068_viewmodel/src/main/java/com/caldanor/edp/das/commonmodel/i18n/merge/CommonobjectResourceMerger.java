/*
 * Writes translated texts into an object tree, reading each text by the prefix the object
 * extractor stored on the object. merge sets the name, then runs an element merger for every
 * element, then the subclass step, then a new object merger for each child object. Recursion
 * through getObjectResourceMerger covers the whole subtree.
 */
package com.caldanor.edp.das.commonmodel.i18n.merge;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.i18n.context.ICefResourceMergeContext;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * Puts the texts of one language into an object (its name), its elements and its child objects,
 * by the key prefixes the extractors set.
 */
public abstract class CommonobjectResourceMerger {
    private final IGspCommonObject commonObject;
    private final ICefResourceMergeContext context;

    protected CommonobjectResourceMerger(IGspCommonObject commonObject, ICefResourceMergeContext context) {
        this.commonObject = commonObject;
        this.context = context;
    }

    public final void merge() {
        // A missing text leaves the name as it was.
        String name = CommonModelResourceMerger.getResourceText(context, commonObject.getI18nResourceInfoPrefix(), ".Name");
        if (name != null) {
            commonObject.setName(name);
        }
        // getContainElements must return a list, because it is iterated without a null check; a
        // missing child-object list, by contrast, just ends the walk.
        for (IGspCommonField field : commonObject.getContainElements()) {
            getCommonEleResourceMerger(context, (IGspCommonElement) field).merge();
        }
        extractExtendObjProperties(commonObject);
        if (commonObject.getContainChildObjects() != null) {
            for (IGspCommonObject childObject : commonObject.getContainChildObjects()) {
                getObjectResourceMerger(context, childObject).merge();
            }
        }
    }

    protected abstract void extractExtendObjProperties(IGspCommonObject commonObject);

    protected abstract CommonElementResourceMerger getCommonEleResourceMerger(ICefResourceMergeContext context, IGspCommonElement element);

    protected abstract CommonobjectResourceMerger getObjectResourceMerger(ICefResourceMergeContext context, IGspCommonObject obj);

    protected ICefResourceMergeContext getContext() {
        return context;
    }
}
