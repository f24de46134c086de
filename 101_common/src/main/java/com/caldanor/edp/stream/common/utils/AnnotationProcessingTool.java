package com.caldanor.edp.stream.common.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;

import org.reflections.Reflections;
import org.reflections.scanners.MethodAnnotationsScanner;
import org.reflections.scanners.MethodParameterNamesScanner;
import org.reflections.scanners.Scanner;
import org.reflections.scanners.SubTypesScanner;
import org.reflections.scanners.TypeAnnotationsScanner;

/**
 * Finds annotated classes and methods under the com.caldanor. packages by scanning the classpath,
 * then calls them reflectively.
 */
public class AnnotationProcessingTool {
    /**
     * 执行方法
     *
     * @param classAnnotation             类注解
     * @param methodAnnotation            方法注解
     * @param methodAnnotationUnique      方法注解唯一属性
     * @param methodAnnotationUniqueValue 方法注解唯一属性对应的值
     * @param params                      参数
     * @return
     * @throws Exception
     */
    public static Object invokeMethod(Class<? extends Annotation> classAnnotation, Class<? extends Annotation> methodAnnotation, String methodAnnotationUnique, String methodAnnotationUniqueValue, Object[] params) throws Exception {
        // If no class or method matches, findMethod returns null and the private invokeMethod
        // throws RuntimeException.
        AbstractMap.SimpleEntry<Object, Method> invoker = findMethod(classAnnotation, methodAnnotation, methodAnnotationUnique, methodAnnotationUniqueValue);
        return invokeMethod(null == invoker ? null : invoker.getKey(), null == invoker ? null : invoker.getValue(), params);
    }

    /**
     * 执行方法
     *
     * @param classFullName               类的完全限定名，包名+类名
     * @param methodAnnotation            方法注解
     * @param methodAnnotationUnique      方法注解唯一属性
     * @param methodAnnotationUniqueValue 方法注解唯一属性对应的值
     * @param params                      参数
     * @throws Exception
     */
    public static void invokeMethod(String classFullName, Class<? extends Annotation> methodAnnotation, String methodAnnotationUnique, String methodAnnotationUniqueValue, Object[] params) throws Exception {
        Class clazz = ClazzUtil.getClass(classFullName);
        // The class needs an accessible no-argument constructor, and every call creates a new
        // instance.
        Object instance = clazz.newInstance();
        Method method = findMethod(instance, methodAnnotation, methodAnnotationUnique, methodAnnotationUniqueValue);
        // If no method matches, method is null and the private invokeMethod throws
        // RuntimeException.
        invokeMethod(instance, method, params);
    }

    /**
     * 反射调用
     *
     * @param instance 类对象
     * @param method   方法
     * @param params   参数
     * @return
     */
    private static Object invokeMethod(Object instance, Method method, Object[] params) {
        if (null == instance || null == method) {
            throw new RuntimeException("Failed to invoke method,instance or method is null");
        }

        try {
            return method.invoke(instance, params);
        } catch (Exception exc) {
            // Any reflective failure is rewrapped here; when the target method itself throws, its
            // exception is the cause of the InvocationTargetException inside this one.
            throw new RuntimeException(String.format("Failed to invoke method:%s", method.getName()), exc);
        }
    }

    /**
     * 找到类
     *
     * @param classAnnotation            类的注解
     * @param classAnnotationUnique      类注解的唯一属性
     * @param classAnnotationUniqueValue 类注解的唯一属性对应的值
     * @return
     * @throws Exception
     */
    public static Class<?> findClazz(Class<? extends Annotation> classAnnotation, String classAnnotationUnique, String classAnnotationUniqueValue) throws Exception {
        // Every call builds a fresh Reflections scan, so the classpath is scanned again each time.
        Set<Class<?>> classSet = getTypesAnnotatedWith("com.caldanor.", classAnnotation);

        if (null == classSet || classSet.size() == 0) {
            return null;
        }

        // Set iteration order is not specified, so when several classes match, which one is
        // returned can vary.
        for (Class<?> clazz : classSet) {
            Annotation annotation = clazz.getAnnotation(classAnnotation);

            //如果类注解存在且对应的值与期望相同
            if (exist(annotation, classAnnotation, classAnnotationUnique, classAnnotationUniqueValue)) {
                return clazz;
            }
        }

        return null;
    }


    /**
     * 找到方法，只使用扫描到的第一个类
     *
     * @param classAnnotation             类注解
     * @param methodAnnotation            方法注解
     * @param methodAnnotationUnique      方法注解唯一属性
     * @param methodAnnotationUniqueValue 方法注解唯一属性对应的值
     * @return
     * @throws Exception
     */
    public static AbstractMap.SimpleEntry<Object, Method> findMethod(Class<? extends Annotation> classAnnotation, Class<? extends Annotation> methodAnnotation, String methodAnnotationUnique, String methodAnnotationUniqueValue) throws Exception {
        Set<Class<?>> classSet = getTypesAnnotatedWith("com.caldanor.", classAnnotation);

        if (null == classSet || classSet.size() == 0) {
            return null;
        }

        // The loop returns on its first pass in every branch, so a second annotated class is never
        // checked, even when the first has no matching method.
        for (Class clazz : classSet) {
            Object instance = null;
            try {
                instance = clazz.newInstance();
            } catch (Exception exc) {
                throw new RuntimeException(String.format("Failed to create instance:%s", classAnnotation.getName()), exc);
            }

            Method method = findMethod(instance, methodAnnotation, methodAnnotationUnique, methodAnnotationUniqueValue);
            if (null == method) {
                return null;
            }

            return new AbstractMap.SimpleEntry<>(instance, method);
        }

        return null;
    }


    /**
     * 找到对应方法
     *
     * @param instance                    类对象
     * @param methodAnnotationClazz       方法注解类型的class
     * @param methodAnnotationUnique      方法注解唯一属性
     * @param methodAnnotationUniqueValue 方法注解唯一属性对应的值
     * @return
     * @throws Exception
     */
    private static Method findMethod(Object instance, Class<? extends Annotation> methodAnnotationClazz, String methodAnnotationUnique, String methodAnnotationUniqueValue) throws Exception {
        //获取instance的类型
        Class clazz = instance.getClass();

        //获取类中方法注解为methodAnnotationClazz的所有方法
        Set<Method> methodSet = getAnnotationMethod(clazz, methodAnnotationClazz);
        for (Method m : methodSet) {
            //遍历方法直到找到
            Annotation annotation = m.getAnnotation(methodAnnotationClazz);
            if (exist(annotation, methodAnnotationClazz, methodAnnotationUnique, methodAnnotationUniqueValue)) {
                return m;
            }
        }
        return null;
    }


    /**
     * 判断注解是否存在
     *
     * @param annotation                  实例
     * @param annotationClazz             注解类型的class
     * @param methodAnnotationUnique      唯一属性
     * @param methodAnnotationUniqueValue 唯一属性对应的值
     * @return
     * @throws Exception
     */
    private static boolean exist(Annotation annotation, Class<? extends Annotation> annotationClazz, String methodAnnotationUnique, String methodAnnotationUniqueValue) throws Exception {
        //唯一属性为空表示null或者空字符串，只要能找到注解就返回true
        if (methodAnnotationUnique == null || methodAnnotationUnique.isEmpty()) {
            return true;
        }

        // An attribute name that the annotation type does not declare makes getDeclaredMethod
        // throw NoSuchMethodException, which propagates out of exist.
        Method annotationMethod = annotationClazz.getDeclaredMethod(methodAnnotationUnique);

        if (null == annotation || null == annotationMethod) {
            return false;
        }

        Object value = annotationMethod.invoke(annotation);
        //确定获取的值为字符串并且和期望值相等
        if (value instanceof String && value.toString().equals(methodAnnotationUniqueValue)) {
            return true;
        }
        return false;
    }


    /**
     * 获取带有指定注解的所有类
     *
     * @param packagePrefix  包前缀
     * @param annotationType 注解类型的class
     * @return
     */
    private static Set<Class<?>> getTypesAnnotatedWith(String packagePrefix, Class<? extends Annotation> annotationType) {
        Reflections reflections = new Reflections(packagePrefix,
                new Scanner[]{new MethodAnnotationsScanner(), new TypeAnnotationsScanner(), new SubTypesScanner(), new MethodParameterNamesScanner()});
        return reflections.getTypesAnnotatedWith(annotationType);
    }

    /**
     * 找到c中具有指定注解的方法
     *
     * @param c               类对象
     * @param annotationClass 注解类型的class
     * @param <T>             注解
     * @return
     */
    private static <T extends java.lang.annotation.Annotation> java.util.Set<java.lang.reflect.Method> getAnnotationMethod(Class<?> c, Class<T> annotationClass) {
        // Only methods declared on this class itself are found, not inherited ones. Private
        // methods are included, but the invoke calls here never make them accessible.
        Method[] methods = c.getDeclaredMethods();
        Set<Method> methodSet = new HashSet<Method>();
        for (Method method : methods) {
            if (method.isAnnotationPresent(annotationClass)) {
                methodSet.add(method);
            }
        }
        return methodSet;
    }
}
