/*
 * Resolves one declared constructor when the reflector is built and reuses it for every instance.
 * A missing constructor therefore fails at construction rather than on each createInstance.
 */
package com.caldanor.edp.cef.core.action;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds instances of a component class through its constructor with the given parameter types.
 */
public class CompReflector {
	private final Constructor<?> constructor;

	public CompReflector(Class type, Class[] parameterTypes) {
		try {
			this.constructor = type.getDeclaredConstructor(parameterTypes);
			// setAccessible lets private and package-private constructors be used as well.
			this.constructor.setAccessible(true);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("构件" + type.getName() + "缺少所需的构造函数", e);
		}
	}

	public Object createInstance(Object... args) {
		try {
			return constructor.newInstance(args);
		} catch (InvocationTargetException e) {
			// Unwraps the exception thrown inside the constructor: a RuntimeException propagates
			// unchanged, while checked exceptions and Errors are wrapped in a new
			// RuntimeException.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
