package com.caldanor.edp.config;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Gives the beans found by the start's scan and by the parts' own @ComponentScan their fully qualified names,
 * so that a class found by both scans is registered once (setting context.initializer.classes).
 */
public class ScannedBeanNames implements ApplicationContextInitializer<GenericApplicationContext> {
    @Override
    public void initialize(GenericApplicationContext context) {
        context.getBeanFactory().registerSingleton(AnnotationConfigUtils.CONFIGURATION_BEAN_NAME_GENERATOR,
                FullyQualifiedAnnotationBeanNameGenerator.INSTANCE);
    }
}
