/*
 * Reflection helpers: invoke calls a public method chosen by name and argument count, trying the
 * next overload when the argument types don't fit, and setFieldValue writes a field of any
 * visibility declared on the object's class or on a superclass.
 */
package dxc.utils.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a public method by name and argument count, and sets a field by name, on an object.
 */
public class ReflectHelper {
    public static Object invoke(Object target, String methodName, Object[] args) {
        for (Method method : target.getClass().getMethods()) {
            // Inherited public methods count too. With foo(String) and foo(Integer) and args {5},
            // a failed try of foo(String) moves on to foo(Integer).
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (IllegalArgumentException e) {
                    // argument types differ: try an overload
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Exceptions thrown inside the method arrive as InvocationTargetException, so
                    // they are wrapped here and not taken for an argument mismatch.
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(target.getClass().getName() + " has no method " + methodName);
    }

    public static void setFieldValue(Object target, String fieldName, Object value) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(target.getClass().getName() + " has no field " + fieldName);
    }
}
