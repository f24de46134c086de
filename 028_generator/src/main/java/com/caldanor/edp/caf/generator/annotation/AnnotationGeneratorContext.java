/*
 * Context that keeps the annotation type's generate info. setAnnotationInfo stores it here and as
 * the parent context's item info, so both getters return the same object.
 */
package com.caldanor.edp.caf.generator.annotation;

import com.caldanor.edp.caf.generator.baseInfo.AnnotationTypeGenerateInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeGeneratorInfo;
import com.caldanor.edp.caf.generator.item.ItemGeneratorContext;

public class AnnotationGeneratorContext extends ItemGeneratorContext{
    private AnnotationTypeGenerateInfo annotationInfo;

    protected AnnotationTypeGenerateInfo getAnnotationInfo() {
        return annotationInfo;
    }

    protected void setAnnotationInfo(AnnotationTypeGenerateInfo value) {
        annotationInfo = value;
        // Keeps the inherited item info in step with the annotation-typed field.
        super.setItemInfo(value);

    }

    @Override
    protected TypeGeneratorInfo getItemInfo() {
        return getAnnotationInfo();
    }

}
