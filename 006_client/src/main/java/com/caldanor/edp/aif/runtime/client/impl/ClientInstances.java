/*
 * Turns a component id or a class name into an instance of the interface an executor expects.
 * Lookup, construction and type problems all surface as aif exceptions: each executor passes in
 * the expected interface and the not-implemented code to report.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.adapter.CdfServiceManager;
import com.caldanor.edp.aif.runtime.client.AifRTClientExceptionDefinition;
import com.caldanor.edp.aif.runtime.client.AifRtClientUtils;

/** The plug-ins the executors run: a component by its id, or a class by its name (no-argument constructor). */
final class ClientInstances {
    private ClientInstances() {
    }

    static <T> T ofComponent(String componentId, Class<T> type, String notImplementedCode) {
        return as(CdfServiceManager.getComponentInvokeService().getInstance(componentId), type, notImplementedCode, componentId);
    }

    static <T> T ofClass(String className, Class<T> type, String notImplementedCode) {
        Object instance;
        try {
            // Needs an accessible no-argument constructor. Any failure here, such as a missing
            // class, a missing constructor or an exception thrown inside it, is wrapped with the
            // class name as the message parameter.
            instance = Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw AifRtClientUtils.getException(AifRTClientExceptionDefinition.NEW_INSTANCE_BY_CLASSNAME_ERROR, e, new String[]{className});
        }
        return as(instance, type, notImplementedCode, className);
    }

    private static <T> T as(Object instance, Class<T> type, String notImplementedCode, String name) {
        // isInstance is false for null, so a component lookup that yields null is reported with
        // the not-implemented code, naming the id or class.
        if (!type.isInstance(instance)) {
            throw AifRtClientUtils.getException(notImplementedCode, null, new String[]{name});
        }
        return type.cast(instance);
    }
}
