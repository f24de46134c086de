/*
 * Registers classpath classes carrying one given annotation as bean definitions in the supplied
 * registry.
 */
package com.caldanor.edp.cdp.common.utils.spring;

import java.lang.annotation.Annotation;

import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Custom ClassPathScanner, scans for classes carrying the given annotation.
 */
public class AnnotationScanner extends ClassPathBeanDefinitionScanner {

    public <A extends Annotation> AnnotationScanner(BeanDefinitionRegistry registry, Class<A> annotationClazz) {
        // Passing false turns off Spring's default component filters, so only the annotation
        // filter added next selects candidates.
        super(registry, false);
        this.addIncludeFilter(new AnnotationTypeFilter(annotationClazz));
    }
}
