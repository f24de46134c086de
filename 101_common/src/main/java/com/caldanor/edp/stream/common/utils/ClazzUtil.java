/*
 * Calls a method by reflection, either on a new instance of a class loaded by name or on a Spring
 * bean looked up by name. Both paths resolve the class, find the public method whose parameter
 * types equal the runtime classes of the arguments, and make the call through the private
 * invokeMethod. Each caught exception is rethrown as EventStreamRuntimeException with
 * StreamCommon_ClazzUtil_Error. Outer methods wrap again, so the first cause can sit several
 * levels deep.
 */
package com.caldanor.edp.stream.common.utils;

import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.lang.reflect.Method;

public class ClazzUtil {

    public static Object invokeMethod(AssemblyCallee callee, Object[] params) {
        try {
            // Package and class are joined with a dot, so package a.b and class C load a.b.C.
            return invokeMethod(String.format("%s.%s", callee.getPackageName(), callee.getClazzName()), callee.getMethod(), params);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, "invokeMethod exception", e);
        }
    }


    public static Object invokeMethod(String clazzFullName, String methodName, Object[] params) throws Exception {
        try {
            Class<?> clazz = getClass(clazzFullName);
            // getConstructor finds only a public no-argument constructor. A new instance is made
            // on every call, so no state carries over between calls.
            Object instance = clazz.getConstructor().newInstance();
            Method method = getMethod(methodName, params, clazz);
            return invokeMethod(instance, method, params);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, "invokeMethod exception", e);
        }

    }

    private static Method getMethod(String methodName, Object[] params, Class<?> clazz) {
        try {
            Method method = null;
            // A null params array looks up a public method that takes no arguments. Otherwise the
            // lookup needs exact type matches: an Integer argument does not match an int
            // parameter, and an ArrayList does not match a List. A null element fails at getClass.
            if (params == null) {
                method = clazz.getMethod(methodName);
            } else {
                Class<?>[] paramTypes = new Class[params.length];
                for (int i = 0; i < params.length; i++) {
                    paramTypes[i] = params[i].getClass();
                }
                method = clazz.getMethod(methodName, paramTypes);
            }
            return method;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, "getMethod exception", e);
        }


    }

    protected static Class<?> getClass(String clazzFullName) throws ClassNotFoundException {
        try {
            // Loading goes through the current thread's context class loader, so the class must be
            // visible to that loader.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            return loader.loadClass(clazzFullName);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, "getClass exception", e);
        }

    }

    public static Object invokeMethodByBean(String beanName, String methodName, Object[] params) {
        try {
            Object instance = SpringBeanUtils.getBean(beanName);
            // A null bean becomes an exception that names the bean, before any method lookup takes
            // place.
            if (instance == null) {
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, String.format("no bean named %s！", beanName), new Exception(String.format("no bean named %s！", beanName)));
            }
            Class<?> clazz = instance.getClass();
            Method method = null;
            try {
                method = getMethod(methodName, params, clazz);
            } catch (Exception e) {
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, String.format("no method:%s", methodName), e);
            }

            return invokeMethod(instance, method, params);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, "invokeMethodByBean exception", e);
        }


    }

    private static Object invokeMethod(Object instance, Method method, Object[] params) {
        Object result = null;
        try {
            // Both branches invoke the method. For a void return type, result stays null.
            if (method.getReturnType().getTypeName().equalsIgnoreCase("void")) {
                method.invoke(instance, params);
            } else {
                result = method.invoke(instance, params);
            }
        } catch (Exception e) {
            // The message gives the runtime class and method name. Exceptions thrown by the target
            // method arrive wrapped in InvocationTargetException, one level below this one.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, String.format("invoke error：%s.%s", instance.getClass().getName(), method.getName()), e);
        }
        return result;
    }

}
