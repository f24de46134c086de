/*
 * Finds the classes under given packages that carry a given annotation. For each package it builds
 * a classpath pattern and gathers the matching class-file resources from every classpath root into
 * one set. It then reads each readable resource's class name through Spring's metadata reader and
 * loads the class. It keeps the class if the annotation is present on it. An I/O or class-loading
 * failure is logged with its cause and rethrown as the nested checked exception.
 */
package com.caldanor.edp.cdp.common.utils.reflect;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.lang.NonNull;
import org.springframework.util.ClassUtils;

public class AnnotationUtils {
    private final static Logger log = LoggerFactory.getLogger(AnnotationUtils.class);

    /**
     * Appended to a package path to match class files in that package and all its subpackages.
     */
    private final static String RESOURCE_PATTERN = "/**/*.class";

    public static class AnnotationScanningException extends Exception{

        private static final long serialVersionUID = -1316309696616292633L;

        public AnnotationScanningException() {
            super();
        }

        public AnnotationScanningException(String message) {
            super(message);
        }

        public AnnotationScanningException(String message, Throwable cause) {
            super(message, cause);
        }

        public AnnotationScanningException(Throwable cause) {
            super(cause);
        }

        public AnnotationScanningException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
            super(message, cause, enableSuppression, writableStackTrace);
        }
    }

    /**
     * Returns an empty set when no package is given or nothing matches. getAnnotation sees
     * annotations declared on the class or inherited through Inherited ones, but not
     * meta-annotations.
     */
    public static<T extends Annotation> Set<Class> scanClassWithAnnotation(@NonNull Class<T> annotationClazz, @NonNull String... basePackages) throws AnnotationScanningException {
        try {
            Set<Class> classes = new HashSet<>();
            PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
            // A set, so a resource matched by two overlapping base packages is read only once.
            Set<Resource> resources = new HashSet<>();
            for (String basePackage : basePackages) {
                String pattern = ResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX
                        + ClassUtils.convertClassNameToResourcePath(basePackage)
                        + RESOURCE_PATTERN;
                resources.addAll(Arrays.asList(resolver.getResources(pattern)));
            }
            MetadataReaderFactory factory = new CachingMetadataReaderFactory(resolver);
            for (Resource resource : resources) {
                if (resource.isReadable()) {
                    MetadataReader reader = factory.getMetadataReader(resource);
                    String className = reader.getClassMetadata().getClassName();
                    // Class.forName initializes each class with this utility's own loader, so the
                    // static initializers of every scanned class run, whether or not it is
                    // annotated.
                    Class<?> clazz = Class.forName(className);
                    T annotation = clazz.getAnnotation(annotationClazz);
                    if (annotation != null) {
                        classes.add(clazz);
                    }
                }
            }
            return classes;
        } catch (IOException | ClassNotFoundException e) {
            log.error("An error occurs when scanning classes annotated by {} from packages {}", annotationClazz, basePackages, e);
            throw new AnnotationScanningException("扫描注解出错!");
        }
    }

}
