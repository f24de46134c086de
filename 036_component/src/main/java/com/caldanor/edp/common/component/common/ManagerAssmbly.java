/*
 * Finds a public method by name, either on the runtime class of the wrapped IStandardLcp or in a
 * given method array, and throws when no method has that name.
 */
package com.caldanor.edp.common.component.common;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;

import java.lang.reflect.Method;
import java.util.Objects;

public class ManagerAssmbly {
    private final IStandardLcp lcp;

    public ManagerAssmbly(IStandardLcp lcp) {
        this.lcp = lcp;
    }

    /**
     * 获取lcp的目标方法
     *
     * @param actionName 方法名
     * @return 目标方法
     */
    public Method getMethod(String actionName) {
        Objects.requireNonNull(actionName, "传入方法名为空：actionName");
        // Matching is by name only; with overloads, whichever one getMethods lists first is
        // returned, and that order is not fixed.
        for (Method method : this.lcp.getClass().getMethods()) {
            if (method.getName().equals(actionName)) {
                return method;
            }
        }
        throw new RuntimeException("BE不存在对应的动作:" + actionName);
    }

    /**
     * 获取methods中指定的目标方法
     *
     * @param actionName 方法名
     * @param methods    方法集合
     * @return 目标方法
     */
    public static Method getMethod(String actionName, Method[] methods) {
        Objects.requireNonNull(methods, "传入方法为空：methods");
        for (Method method : methods) {
            // A null actionName matches no method here and ends in the same exception.
            if (method.getName().equals(actionName))
                return method;
        }
        throw new RuntimeException("BE不存在对应的动作:" + actionName);
    }
}
