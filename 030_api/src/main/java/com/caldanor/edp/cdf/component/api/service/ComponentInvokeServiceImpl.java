/*
 * Each call first finds the bean through getInstance, then findMethod picks a public method of the
 * bean's class with the given name and argument count, and call invokes it reflectively. invoke
 * converts only the arguments that are not null and not already of the parameter's raw class,
 * while invokeByJson converts every JsonNode. Both convert through one shared ObjectMapper, using
 * the parameter's generic type.
 */
package com.caldanor.edp.cdf.component.api.service;

import com.caldanor.edp.cdf.component.api.annotation.GspComponent;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs components: a component is a bean marked @GspComponent(id = ...), found by that id; its
 * method is found by name and argument count, and each argument is converted to the parameter's type.
 */
@Service
public class ComponentInvokeServiceImpl implements ComponentInvokeService {
    private final ApplicationContext context;
    private final ObjectMapper mapper = new ObjectMapper();

    public ComponentInvokeServiceImpl(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public Object getInstance(String id) {
        // Scans every bean that carries the annotation and compares ids; the first match is
        // returned, and a null id throws NullPointerException.
        for (String name : context.getBeanNamesForAnnotation(GspComponent.class)) {
            GspComponent annotation = context.findAnnotationOnBean(name, GspComponent.class);
            if (annotation != null && id.equals(annotation.id())) {
                return context.getBean(name);
            }
        }
        throw new IllegalArgumentException("No component with id " + id);
    }

    @Override
    public Object invoke(String id, String methodName, List<Object> args) {
        return invoke(getInstance(id), id, methodName, args);
    }

    @Override
    public Object invoke(Object instance, String id, String methodName, List<Object> args) {
        // A null list counts as no arguments, so only a method with no parameters can match.
        List<Object> given = args == null ? new ArrayList<>() : args;
        Method method = findMethod(instance, methodName, given.size());
        Type[] types = method.getGenericParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = given.get(i);
            Class<?> raw = method.getParameterTypes()[i];
            // Arguments already of the parameter's class pass through unchanged; others, such as a
            // Map for a bean parameter or an Integer for a long, are converted by Jackson using
            // the full generic type, e.g. List<Order> rather than plain List.
            values[i] = arg == null || raw.isInstance(arg) ? arg
                    : mapper.convertValue(arg, mapper.getTypeFactory().constructType(types[i]));
        }
        return call(instance, method, values);
    }

    @Override
    public Object invokeByJson(String id, String methodName, List<JsonNode> args) {
        Object instance = getInstance(id);
        List<JsonNode> given = args == null ? new ArrayList<>() : args;
        Method method = findMethod(instance, methodName, given.size());
        Type[] types = method.getGenericParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = mapper.convertValue(given.get(i), mapper.getTypeFactory().constructType(types[i]));
        }
        return call(instance, method, values);
    }

    /**
     * getMethods lists public methods, inherited ones included, in no particular order, so when
     * overloads share a name and argument count, which one is returned is not fixed.
     */
    private static Method findMethod(Object instance, String methodName, int count) {
        for (Method method : instance.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new IllegalArgumentException("Component " + instance.getClass().getName()
                + " has no method " + methodName + " taking " + count + " arguments");
    }

    private static Object call(Object instance, Method method, Object[] values) {
        try {
            return method.invoke(instance, values);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown by the method itself: runtime exceptions are rethrown
            // as they are, while checked exceptions and errors are wrapped in
            // IllegalStateException.
            Throwable cause = e.getTargetException();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
