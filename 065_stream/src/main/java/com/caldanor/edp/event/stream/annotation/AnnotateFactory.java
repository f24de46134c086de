/*
 * Finds, through reflection, the classes in a package that carry a given annotation and the
 * methods of one class that carry a given annotation. The two static helpers share no state, and
 * each call builds its own result set.
 */
package com.caldanor.edp.event.stream.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.reflections.Reflections;
import org.reflections.scanners.MethodAnnotationsScanner;
import org.reflections.scanners.MethodParameterNamesScanner;
import org.reflections.scanners.Scanner;
import org.reflections.scanners.SubTypesScanner;
import org.reflections.scanners.TypeAnnotationsScanner;

/**
 * 注解工厂类
 */
public class AnnotateFactory {

    /**
     * 获取所有标注了某注解的类
     *
     * @param packageName 要扫描的包名
     * @param classType   注解类型
     * @return 标注了该注解的类集合
     */
    public static Set<Class<?>> getTypesAnnotatedWith(String packageName, Class<? extends Annotation> classType) {
        // A new Reflections scanner is built on every call, scanning the named package with the
        // method-annotation, type-annotation, subtype and parameter-name scanners, so repeated
        // calls rescan the classpath.
        Reflections reflections = new Reflections(packageName, new Scanner[]{new MethodAnnotationsScanner(), new TypeAnnotationsScanner(), new SubTypesScanner(), new MethodParameterNamesScanner()});
        return reflections.getTypesAnnotatedWith(classType);
    }

    /**
     * 获取类标注了注解的方法
     *
     * @param c              依赖注入方的类
     * @param annotationType 注解类型
     * @param <T>            注解类型参数
     * @return 标注了该注解的方法集合
     */
    public static <T extends Annotation> Set<Method> getAnnotationMethod(Class<?> c, Class<T> annotationType) {
        // getDeclaredMethods returns methods declared in c itself, including private ones but not
        // inherited ones; when none match, the result is an empty set.
        Method[] methods = c.getDeclaredMethods();
        Set<Method> methodSet = new HashSet<>();
        for (Method method : methods) {
            if (method.isAnnotationPresent(annotationType)) {
                //是否有我们自定义的注解
                methodSet.add(method);
            }
        }
        return methodSet;

    }

}
